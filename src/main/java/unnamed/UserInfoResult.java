/*
 * Reads the status through Result, then builds the feed item from the root node itself. A
 * MemberInfo is built only when the "Member" list is not empty, and the raw HideAccount string is
 * kept. Callers must check memberInfo for null before reading its action.
 */
package unnamed;

import java.io.Serializable;

/**
 * The account page of the user signed in to the shop: what it shows, the member row (absent for a
 * user who is no member) and whether the options hide the account row ("1", "0" or "").
 */
public final class UserInfoResult extends Result {

    /** The member row: the action it opens. */
    public static final class MemberInfo implements Serializable {
        public ActionItem action;
    }

    public FeedItem item;
    public MemberInfo memberInfo;
    public String hideAccount;

    public UserInfoResult(Response root) {
        super(root);
        item = new FeedItem(root);
        if (root.getList("Member").size() > 0) {
            memberInfo = new MemberInfo();
            memberInfo.action = FeedItem.action(root.getChild("Member"));
        }
        hideAccount = root.getString("HideAccount");
    }
}
