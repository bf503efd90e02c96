/*
 * Reads the status through Result, then the integer "id", then the "Comment" child, which is
 * always wrapped in a new CommentItem.
 */
package unnamed;

/**
 * The reply to a submitted form or a posted comment: its status, the id of what it created, and
 * the comment as stored.
 */
public final class SubmitResult extends Result {

    public int id;
    public CommentItem comment;

    public SubmitResult(Response root) {
        super(root);
        id = root.getInt("id");
        comment = new CommentItem(root.getChild("Comment"));
    }
}
