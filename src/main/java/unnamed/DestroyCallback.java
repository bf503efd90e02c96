/*
 * Implemented by screens that need a step of their own when their activity ends.
 */
package unnamed;

/**
 * What the shown screen does when its activity is destroyed.
 */
public interface DestroyCallback {

    void onDestroy();
}
