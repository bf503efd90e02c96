/*
 * Parses a user's home page from a response root: the paging numbers, the page's user from the
 * "UserInfo" child, then the product and feed entries, all kept in one list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a user's home page: the user, and the page's entries, products or feed entries (each
 * list of the page, "&kid=N", has its own kind), with the paging.
 */
public final class HomePageResult extends Result {

    /** Which page this is, and how many there are. */
    public static final class Paging implements Serializable {
        public int currentPage;
        public int pageCount;
    }

    /** The query of the user's lists and of following the user ("&hpUid=N"). */
    public static final class Module implements Serializable {
        public String command;
    }

    /** The page's user: liked is whether the signed-in user follows them, likeCount their fans. */
    public static final class UserInfo implements Serializable {
        public long userId;
        public String name;
        public String avatarUrl;
        public boolean liked;
        public int likeCount;
        /**
         * The constructor never sets data, so it starts null.
         */
        public String data;
        public Module module = new Module();
    }

    /**
     * A raw list holding ProductInfo objects followed by FeedItem objects, so callers must check
     * each element's class.
     */
    public ArrayList items = new ArrayList();
    public Paging paging = new Paging();
    public UserInfo userInfo = new UserInfo();

    public HomePageResult(Response root) {
        super(root);
        paging.currentPage = root.getInt("currentPage");
        paging.pageCount = root.getInt("pageCount");
        Response user = root.getChild("UserInfo");
        userInfo.userId = user.getLong("userId");
        userInfo.name = user.getString("name");
        userInfo.avatarUrl = user.getString("avatarUrl");
        userInfo.liked = user.getBoolean("liked");
        userInfo.likeCount = user.getInt("likeCount");
        // The command is read from the user node itself and stored in the nested module.
        userInfo.module.command = user.getString("command");
        // All products are added before any feed entries, whatever their order in the response;
        // for example, two products and one feed entry put products at indexes 0 and 1 and the
        // feed entry at 2.
        for (Response product : root.getList("Product")) {
            items.add(new ProductInfo(product));
        }
        for (Response feed : root.getList("Feed")) {
            items.add(new FeedItem(feed));
        }
    }
}
