/*
 * Reads the base status, then builds the AvatarItem from the reply's "Avatar" child.
 */
package unnamed;

/**
 * The reply to adding or removing a favourite: the status and the user's avatar.
 */
public final class FavoriteResult extends Result {

    public AvatarItem avatar;

    public FavoriteResult(Response root) {
        super(root);
        avatar = new AvatarItem(root.getChild("Avatar"));
    }
}
