package unnamed;

/**
 * The reply to a submitted form: its status and the id of what it created.
 */
public final class SubmitResult extends Result {

    public int id;

    public SubmitResult(Response root) {
        super(root);
        id = root.getInt("id");
    }
}
