package unnamed;

/**
 * A page of the friends' feed. So far only its status: the feed's entries are read where the feed
 * is shown.
 */
public final class FriendDynamicResult extends Result {

    public FriendDynamicResult(Response root) {
        super(root);
    }
}
