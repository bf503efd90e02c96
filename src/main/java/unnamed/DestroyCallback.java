package unnamed;

/**
 * Told when the screen that shows a view goes away.
 */
public interface DestroyCallback {

    void onDestroy();
}
