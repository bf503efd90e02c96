package unnamed;

/**
 * The reply to a posted comment: the status and the comment as stored.
 */
public final class SubmitResult extends Result {

    public CommentItem comment;

    public SubmitResult(Response root) {
        super(root);
        comment = new CommentItem(root.getChild("Comment"));
    }
}
