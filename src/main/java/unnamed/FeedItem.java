package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the account page shows: the user, the products of the user's orders with the action for
 * all of them, recommended products, and the links to the user's home, follows and more.
 */
public final class FeedItem implements Serializable {

    /** Products with the action that shows more of them (null when there is none). */
    public static final class Section implements Serializable {
        public List<ProductInfo> products = new ArrayList<ProductInfo>();
        public ActionItem moreAction;
    }

    /** A link: the action it opens. */
    public static final class Link implements Serializable {
        public ActionItem url;
    }

    /** The user's follows: the action of their page. */
    public static final class FollowInfo implements Serializable {
        public ActionItem pageUrl;
    }

    public UserItem user;
    public Section orderSection = new Section();
    public Section recommendSection = new Section();
    public Link homeLink = new Link();
    public FollowInfo followInfo = new FollowInfo();
    public Link extraInfo = new Link();

    public FeedItem(Response root) {
        user = new UserItem(root.getChild("User"));
        for (Response product : root.getChild("Orders").getList("Product")) {
            orderSection.products.add(new ProductInfo(product));
        }
        orderSection.moreAction = action(root.getChild("Orders"));
        for (Response product : root.getChild("Recommend").getList("Product")) {
            recommendSection.products.add(new ProductInfo(product));
        }
        homeLink.url = action(root.getChild("HomeLink"));
        followInfo.pageUrl = action(root.getChild("FollowInfo"));
        extraInfo.url = action(root.getChild("ExtraInfo"));
    }

    /** The node's "Action" child, or null when it has none. */
    static ActionItem action(Response node) {
        return node.getList("Action").isEmpty() ? null : new ActionItem(node.getChild("Action"));
    }
}
