/*
 * A serializable avatar entry read from a reply node: the entry's id, the user's id and the
 * picture URL.
 */
package unnamed;

import java.io.Serializable;

/**
 * A user who favourited a product, shown by avatar on the product page.
 */
public final class AvatarItem implements Serializable {

    public long id;
    public long userId;
    public String imageUrl;

    public AvatarItem(Response node) {
        id = node.getLong("id");
        userId = node.getLong("userId");
        imageUrl = node.getString("imageUrl");
    }
}
