/*
 * One-method callback; each implementer writes what it needs into the Bundle it is handed.
 */
package unnamed;

import android.os.Bundle;

/**
 * Saves a screen's state when its activity saves its own, e.g. before a rotation.
 */
public interface SaveStateCallback {

    void saveState(Bundle outState);
}
