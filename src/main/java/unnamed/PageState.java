/*
 * Parses the item detail reply into nested holders. Each holder is created empty where its field
 * is declared, so the constructor only fills it. Info comes from the Info child and extras from
 * Extras, then actions, shop and detail flags from their own parts of the root. Pictures are read
 * once into two parallel lists.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What a product page shows, as the item detail reply sends it: the product (info), the buy-now
 * action and the latest comments (extras), the page's actions, its pictures, its shop, and
 * whether the page shows the cart count (detail).
 */
public final class PageState extends Result {

    /** The product. */
    public static final class Info implements Serializable {
        public long itemId;
        public long groupId;
        public String title;
        public String description;
        public int stock;
        public PriceInfo priceInfo;
        public List<String> pictures = new ArrayList<String>();
        public ActionItem buyAction;
        public boolean favorited;
        public int favoriteCount;
        public ArrayList<AvatarItem> avatars = new ArrayList<AvatarItem>();
    }

    /** The buy-now action and the latest comments. */
    public static final class Extras implements Serializable {
        public ActionItem action;
        public ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
    }

    /**
     * Holds only the shop id, read from the root's Shop child.
     */
    public static final class Shop implements Serializable {
        public long shopId;
    }

    /**
     * loadDetail is read from the root's Detail child.
     */
    public static final class Options implements Serializable {
        public boolean loadDetail;
    }

    public Info info = new Info();
    public Extras extras = new Extras();
    public List<ActionEntry> actions = new ArrayList<ActionEntry>();
    public ArrayList<ImageRef> pictures = new ArrayList<ImageRef>();
    public Shop shop = new Shop();
    public Options detail = new Options();

    public PageState(Response root) {
        super(root);
        Response node = root.getChild("Info");
        info.itemId = node.getLong("itemId");
        info.groupId = node.getLong("groupId");
        info.title = node.getString("title");
        info.description = node.getString("description");
        info.stock = node.getInt("stock");
        // PriceInfo reads the Info node, not the root.
        info.priceInfo = new PriceInfo(node);
        // Each Picture child adds its URL to info.pictures and an ImageRef with URL and source id
        // to pictures, so index i names the same picture in both lists; five pictures give two
        // lists of five.
        for (Response picture : node.getList("Picture")) {
            info.pictures.add(picture.getString("url"));
            ImageRef ref = new ImageRef();
            ref.url = picture.getString("url");
            ref.sourceId = picture.getString("sourceId");
            pictures.add(ref);
        }
        info.buyAction = new ActionItem(node.getChild("BuyAction"));
        info.favorited = node.getBoolean("favorited");
        info.favoriteCount = node.getInt("favoriteCount");
        for (Response avatar : node.getList("Avatar")) {
            info.avatars.add(new AvatarItem(avatar));
        }
        // The Extras child is looked up once for its Action and again for its Comment list;
        // comments keep reply order.
        extras.action = new ActionItem(root.getChild("Extras").getChild("Action"));
        for (Response comment : root.getChild("Extras").getList("Comment")) {
            extras.comments.add(new CommentItem(comment));
        }
        // Page actions come from ActionEntry children of the root, in reply order.
        for (Response entry : root.getList("ActionEntry")) {
            actions.add(new ActionEntry(entry));
        }
        // Shop and Detail are single children of the root, and each supplies one value.
        shop.shopId = root.getChild("Shop").getLong("shopId");
        detail.loadDetail = root.getChild("Detail").getBoolean("loadDetail");
    }
}
