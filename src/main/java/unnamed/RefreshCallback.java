package unnamed;

/**
 * Told when the screen that shows a view comes back to the front.
 */
public interface RefreshCallback {

    void onRefresh();
}
