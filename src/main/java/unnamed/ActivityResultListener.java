/*
 * Receives the request code, result code and returned Intent of each result that reaches the
 * screen's activity.
 */
package unnamed;

import android.content.Intent;

/**
 * Told of each result that comes back to the screen's activity from a screen it opened.
 */
public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
