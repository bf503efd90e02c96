package unnamed;

import android.content.Intent;

/**
 * Takes the result of an activity that a screen started for a result.
 */
public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
