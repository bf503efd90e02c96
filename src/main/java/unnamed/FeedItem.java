/*
 * Fills every field from the same root node in one pass, so the account-page data and the
 * feed-entry data are both read whatever the node is; each action goes through action(), which
 * yields null where a node has no "Action" child.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the account page shows: the user, the products of the user's orders with the action for
 * all of them, recommended products, and the links to the user's home, follows and more. An entry
 * of a home page's or the friends' feed: its kind (type), its user, text, pictures and actions.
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

    /** A feed entry's pictures, price and actions; badge marks it. */
    public static final class Content implements Serializable {
        public List<String> images = new ArrayList<String>();
        public String priceText;
        public ActionItem action;
        public ActionItem link;
        public boolean badge;
    }

    /** A feed entry's text; content is null when it has none. */
    public static final class Detail implements Serializable {
        public String content;
    }

    /** The products a feed entry shows as cards. */
    public static final class CardList implements Serializable {
        public List<ProductInfo> cards = new ArrayList<ProductInfo>();
    }

    public UserItem user;
    public int type;
    public String subtitle;
    public String time;
    public Content content = new Content();
    public Detail detail = new Detail();
    public CardList cardList = new CardList();
    public Section orderSection = new Section();
    public Section recommendSection = new Section();
    public Link homeLink = new Link();
    public FollowInfo followInfo = new FollowInfo();
    /**
     * extraInfo itself is never null, but its url may be.
     */
    public Link extraInfo = new Link();

    public FeedItem(Response root) {
        user = new UserItem(root.getChild("User"));
        for (Response product : root.getChild("Orders").getList("Product")) {
            orderSection.products.add(new ProductInfo(product));
        }
        // The action for more products sits directly on Orders, next to its Product children.
        orderSection.moreAction = action(root.getChild("Orders"));
        for (Response product : root.getChild("Recommend").getList("Product")) {
            recommendSection.products.add(new ProductInfo(product));
        }
        // Each link's action is the Action child of its own element, not of the root.
        homeLink.url = action(root.getChild("HomeLink"));
        followInfo.pageUrl = action(root.getChild("FollowInfo"));
        extraInfo.url = action(root.getChild("ExtraInfo"));
        type = root.getInt("type");
        subtitle = root.getString("subtitle");
        time = root.getString("time");
        for (Response image : root.getList("Image")) {
            // Only each image's url is kept, so feed pictures are plain strings, unlike a
            // comment's ImageRef.
            content.images.add(image.getString("url"));
        }
        content.priceText = root.getString("price");
        // The root's own Action child is the entry's main action, separate from the Link element's
        // action read below.
        content.action = action(root);
        content.link = action(root.getChild("Link"));
        content.badge = root.getBoolean("badge");
        // Detail is read only when a "Detail" child exists; otherwise content is null rather than
        // an empty string.
        detail.content = root.getList("Detail").isEmpty() ? null : root.getChild("Detail").text;
        // Root-level Product children become cards; the Product children under Orders and
        // Recommend were already read into their sections above.
        for (Response product : root.getList("Product")) {
            cardList.cards.add(new ProductInfo(product));
        }
    }

    /** The node's "Action" child, or null when it has none. */
    static ActionItem action(Response node) {
        // Tests the "Action" list before reading it, so callers get null instead of an ActionItem
        // when there is none; with several, the one getChild returns is used.
        return node.getList("Action").isEmpty() ? null : new ActionItem(node.getChild("Action"));
    }
}
