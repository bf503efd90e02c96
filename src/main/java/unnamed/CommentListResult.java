/*
 * Reads the base status, then the page number and page count, then each "Comment" child in the
 * order the reply gives them.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a product's comments, newest first.
 */
public final class CommentListResult extends Result {

    /** Which page this is, and how many there are. */
    public static final class Paging implements Serializable {
        public int currentPage;
        public int pageCount;
    }

    public ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
    public Paging paging = new Paging();

    public CommentListResult(Response root) {
        super(root);
        // Both numbers come straight from the reply; with page 2 of 5, three pages remain after
        // this one.
        paging.currentPage = root.getInt("currentPage");
        paging.pageCount = root.getInt("pageCount");
        for (Response comment : root.getList("Comment")) {
            comments.add(new CommentItem(comment));
        }
    }
}
