package unnamed;

/**
 * Told where a list has scrolled: its first visible row, the number of visible rows and the total.
 */
public interface LastListScrollCallback {

    void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
