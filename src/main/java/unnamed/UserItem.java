/*
 * Copies four string attributes from a response node into public fields. Being Serializable, it
 * can be carried as an Intent extra or in a Bundle.
 */
package unnamed;

import java.io.Serializable;

/**
 * A user of the shop: the id of the user's home page, the name, the phone signed in with and the
 * avatar.
 */
public final class UserItem implements Serializable {

    public String hpUid;
    public String name;
    public String phone;
    public String avatarUrl;

    public UserItem(Response node) {
        hpUid = node.getString("hpUid");
        name = node.getString("name");
        phone = node.getString("phone");
        avatarUrl = node.getString("avatarUrl");
    }
}
