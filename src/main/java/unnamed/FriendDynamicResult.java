/*
 * Parses one page of the friends' feed from a response root: the paging numbers, and one FeedItem
 * per "Feed" child, kept in response order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the friends' feed: what the users the signed-in user follows did, newest first.
 */
public final class FriendDynamicResult extends Result {

    /** Which page this is, and how many there are. */
    public static final class Page implements Serializable {
        public int currentPage;
        public int totalPages;
    }

    public Page page = new Page();
    public ArrayList<FeedItem> items = new ArrayList<FeedItem>();

    public FriendDynamicResult(Response root) {
        super(root);
        page.currentPage = root.getInt("currentPage");
        // The total comes from the "pageCount" attribute.
        page.totalPages = root.getInt("pageCount");
        for (Response feed : root.getList("Feed")) {
            items.add(new FeedItem(feed));
        }
    }
}
