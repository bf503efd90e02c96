package unnamed;

/**
 * The last row of a list while the server has more: tapping it loads the next page.
 */
public final class LoadMoreItem extends ListEntry {

    public LoadMoreItem(String title) {
        this.title = title;
    }
}
