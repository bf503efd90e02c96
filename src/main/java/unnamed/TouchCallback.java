/*
 * Has one void method that is given the raw MotionEvent, so an implementer cannot consume or
 * cancel the touch through it.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Told of every touch on the screen that registered it.
 */
public interface TouchCallback {

    void onActivityTouch(MotionEvent event);
}
