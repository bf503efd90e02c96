package stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.w3c.dom.Element;

/**
 * The shop home, the product query and the product page: the catalogue of the data file, and the
 * favourites and comments of each product, which start from the data file and change in memory.
 */
public final class ShopRoutes {

    /** Action types of the replies: shop home, product page, add to cart, buy now, comments, cart. */
    static final int SHOP_HOME = 200001, PRODUCT = 200006, ADD_TO_CART = 200011, BUY_NOW = 200012, COMMENTS = 200013, CART = 200014;

    /** A comment on a product. */
    public static final class Comment {
        public long id, itemId, parentId, userId;
        public int userLevel, approvals;
        public String userName, time, content;
    }

    private static final Map<StubServer, ShopRoutes> ROUTES = new WeakHashMap<StubServer, ShopRoutes>();

    private final Store store;
    private final String url;
    /** Every comment, newest first. */
    private final List<Comment> comments = new ArrayList<Comment>();
    /** The ids of the users who favourited each product, in the order they did. */
    private final Map<Long, Set<Long>> favourites = new HashMap<Long, Set<Long>>();
    private long lastCommentId;
    /** "commentId/userId" of each approval given. */
    private final Set<String> approved = new HashSet<String>();

    private ShopRoutes(StubServer server) {
        store = server.store;
        url = server.url();
        for (Element element : Store.children(catalogue(), "Comment")) {
            Comment comment = new Comment();
            comment.id = number(element, "id");
            comment.itemId = number(element, "itemId");
            comment.userId = number(element, "userId");
            comment.userLevel = (int) number(element, "userLevel");
            comment.userName = element.getAttribute("userName");
            comment.time = element.getAttribute("time");
            comment.content = element.getAttribute("content");
            comments.add(0, comment);
            lastCommentId = Math.max(lastCommentId, comment.id);
        }
        for (Element element : Store.children(catalogue(), "Favourite")) {
            favourites(number(element, "itemId")).add(number(element, "userId"));
        }
    }

    /** The shop state of a server. */
    public static synchronized ShopRoutes of(StubServer server) {
        return ROUTES.get(server);
    }

    /** The comments on a product, newest first. */
    public synchronized List<Comment> comments(long itemId) {
        List<Comment> list = new ArrayList<Comment>();
        for (Comment comment : comments) {
            if (comment.itemId == itemId) {
                list.add(comment);
            }
        }
        return list;
    }

    /** The users who favourited a product; changes to the set change the state. */
    public synchronized Set<Long> favourites(long itemId) {
        if (!favourites.containsKey(itemId)) {
            favourites.put(itemId, new LinkedHashSet<Long>());
        }
        return favourites.get(itemId);
    }

    /** The products the user favourited, in the catalogue's order. */
    public synchronized List<Element> favouritesOf(long userId) {
        List<Element> products = new ArrayList<Element>();
        for (Element product : Store.children(catalogue(), "Product")) {
            if (favourites(number(product, "id")).contains(userId)) {
                products.add(product);
            }
        }
        return products;
    }

    /** A product of the catalogue, or null. */
    public Element product(long id) {
        for (Element product : Store.children(catalogue(), "Product")) {
            if (number(product, "id") == id) {
                return product;
            }
        }
        return null;
    }

    static void register(StubServer server) {
        ShopRoutes shop = new ShopRoutes(server);
        synchronized (ShopRoutes.class) {
            ROUTES.put(server, shop);
        }
        // The shop home: its category groups and all its products.
        server.route("/weshop/shop/wsindex", request -> {
            Element home = shop.shop(request.param("ShopId"));
            if (home == null) {
                return Xml.reply(false, "No such shop");
            }
            Xml reply = Xml.reply(true, "");
            for (Element group : Store.children(home, "Group")) {
                reply.add(Xml.of(group));
            }
            return shop.products(reply, home, 0, "");
        });
        // The products of a shop in a category (or its group), whose title or description holds the keyword.
        server.route("/weshop/shop/WsItemList", request -> {
            Element home = shop.shop(request.param("ShopId"));
            if (home == null) {
                return Xml.reply(false, "No such shop");
            }
            return shop.products(Xml.reply(true, ""), home, request.intParam("CategoryId", 0), request.param("Keyword"));
        });
        server.route("/weshop/item/WsItemDetail", request -> {
            Element product = shop.product(request.intParam("ItemId", 0));
            return product == null ? Xml.reply(false, "This product is no longer sold") : shop.detail(product, request.user);
        });
        server.route("/weshop/item/WsUserFavAdd", request -> shop.favourite(request, true));
        server.route("/weshop/item/WsUserFavDel", request -> shop.favourite(request, false));
        // Posts a comment; a reply joins the thread of the comment it answers.
        server.route("/weshop/item/WsCommentSubmit", request -> {
            long itemId = request.intParam("ItemId", 0);
            if (request.user == null) {
                return Xml.reply(false, "Please log in");
            }
            // A review posted as a comment names no product: it is the one of the order its session names
            // ("&itemid=N&OID=M", the parameters WsOrderFinish gets).
            OrderRoutes.Order reviewed = itemId != 0 ? null
                    : OrderRoutes.of(server).order(request.user, StubServer.parseQuery(request.param("Session")).get("OID"));
            if (reviewed != null) {
                itemId = reviewed.lines.get(0).itemId;
            }
            if (shop.product(itemId) == null) {
                return Xml.reply(false, "This product is no longer sold");
            }
            if (request.param("Content").trim().equals("")) {
                return Xml.reply(false, "Please write a comment");
            }
            Comment comment = new Comment();
            synchronized (shop) {
                Comment answered = shop.comment(request.intParam("CommentId", 0));
                comment.id = ++shop.lastCommentId;
                comment.itemId = itemId;
                comment.parentId = answered == null ? 0 : answered.parentId != 0 ? answered.parentId : answered.id;
                comment.userId = request.user.id;
                comment.userName = request.user.name;
                comment.time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
                comment.content = request.param("Content");
                shop.comments.add(0, comment);
            }
            Xml reply = Xml.reply(true, "Comment posted");
            reply.add(shop.comment(comment, request.user));
            return reply;
        });
        // Deletes a comment of the signed-in user.
        server.route("/weshop/item/WsCommentDel", request -> {
            synchronized (shop) {
                Comment comment = shop.comment(request.intParam("CommentId", 0));
                if (comment == null) {
                    return Xml.reply(false, "This comment was deleted");
                }
                if (request.user == null || comment.userId != request.user.id) {
                    return Xml.reply(false, "Only its author may delete a comment");
                }
                shop.comments.remove(comment);
            }
            return Xml.reply(true, "Comment deleted");
        });
        // A page of a product's comments, newest first (a page past the last is empty and named the last);
        // the approval list is the same list.
        StubServer.Route list = request -> {
            if (shop.product(request.intParam("ItemId", 0)) == null) {
                return Xml.reply(false, "This product is no longer sold");
            }
            List<Comment> all = shop.comments(request.intParam("ItemId", 0));
            int size = request.intParam("PageSize", 20), page = request.intParam("CurrentPage", 1);
            int pages = Math.max(1, (all.size() + size - 1) / size);
            Xml reply = Xml.reply(true, "").attr("currentPage", Math.min(page, pages)).attr("pageCount", pages);
            for (Comment comment : all.subList(Math.min((page - 1) * size, all.size()), Math.min(page * size, all.size()))) {
                reply.add(comment(comment, request.user));
            }
            return reply;
        };
        server.route("/weshop/item/WsCommentList", list);
        server.route("/weshop/item/WsCommentApprovalList", list);
        // Approves a comment: its count goes up by one, once for each user.
        server.route("/weshop/item/WsCommentApproval", request -> {
            synchronized (shop) {
                Comment comment = shop.comment(request.intParam("commentId", 0));
                if (comment == null) {
                    return Xml.reply(false, "This comment was deleted");
                }
                if (request.user == null || !shop.approved.add(comment.id + "/" + request.user.id)) {
                    return Xml.reply(false, request.user == null ? "Please log in" : "You approved this comment already");
                }
                comment.approvals++;
            }
            return Xml.reply(true, "Thank you for your approval");
        });
    }

    private Element catalogue() {
        return store.section("Catalogue");
    }

    private static long number(Element element, String name) {
        String value = element.getAttribute(name);
        return value.equals("") ? 0 : Long.parseLong(value);
    }

    Element shop(String id) {
        for (Element shop : Store.children(catalogue(), "Shop")) {
            if (shop.getAttribute("id").equals(id)) {
                return shop;
            }
        }
        return null;
    }

    private synchronized Comment comment(long id) {
        for (Comment comment : comments) {
            if (comment.id == id) {
                return comment;
            }
        }
        return null;
    }

    /** Adds the shop's products in the category (0: all) that hold the keyword ("": any). */
    private Xml products(Xml reply, Element shop, long categoryId, String keyword) {
        Map<Long, Long> groups = new HashMap<Long, Long>();
        for (Element group : Store.children(shop, "Group")) {
            for (Element category : Store.children(group, "Category")) {
                groups.put(number(category, "id"), number(group, "id"));
            }
        }
        String word = keyword.trim().toLowerCase(Locale.ROOT);
        for (Element product : Store.children(catalogue(), "Product")) {
            long category = number(product, "categoryId");
            boolean inCategory = categoryId == 0 || category == categoryId || Long.valueOf(categoryId).equals(groups.get(category));
            String text = (product.getAttribute("title") + " " + description(product)).toLowerCase(Locale.ROOT);
            if (product.getAttribute("shopId").equals(shop.getAttribute("id")) && inCategory && text.contains(word)) {
                Xml item = reply.add("Product").attr("id", product.getAttribute("id")).attr("title", product.getAttribute("title"))
                        .attr("currency", product.getAttribute("currency")).attr("price", product.getAttribute("price"));
                item.add("Image").attr("url", pictures(product).get(0).getAttribute("url"));
                item.add(action("Action", PRODUCT, product.getAttribute("title"), "&ItemId=" + product.getAttribute("id")));
            }
        }
        return reply;
    }

    private static List<Element> pictures(Element product) {
        return Store.children(product, "Picture");
    }

    private static String description(Element product) {
        return Store.children(product, "Description").get(0).getTextContent().trim();
    }

    private static Xml action(String name, int type, String title, String param) {
        return new Xml(name).attr("type", type).attr("title", title).attr("actionParam", param);
    }

    /** The product page of a product, as the user sees it. */
    private synchronized Xml detail(Element product, Store.User user) {
        long id = number(product, "id");
        String shopId = product.getAttribute("shopId");
        Set<Long> favoured = favourites(id);
        Xml reply = Xml.reply(true, "");
        Xml info = reply.add("Info").attr("itemId", id).attr("groupId", product.getAttribute("categoryId"))
                .attr("title", product.getAttribute("title")).attr("description", description(product))
                .attr("stock", product.getAttribute("stock")).attr("currency", product.getAttribute("currency"))
                .attr("price", product.getAttribute("price")).attr("favorited", user != null && favoured.contains((long) user.id))
                .attr("favoriteCount", favoured.size());
        List<Element> pictures = pictures(product);
        for (int i = 0; i < pictures.size(); i++) {
            info.add("Picture").attr("url", pictures.get(i).getAttribute("url")).attr("sourceId", pictures.get(i).getAttribute("url"));
        }
        List<Long> users = new ArrayList<Long>(favoured);
        for (int i = users.size() - 1; i >= 0 && i >= users.size() - 6; i--) {
            info.add(avatar(users.get(i)));
        }
        info.add(action("BuyAction", ADD_TO_CART, "Add to cart", "&ItemId=" + id));
        Xml extras = reply.add("Extras");
        // The confirm screen appends its parameter right after the path, so it starts with "?".
        extras.add(action("Action", BUY_NOW, "Buy now", "?ItemId=" + id));
        List<Comment> latest = comments(id);
        for (int i = 0; i < latest.size() && i < 3; i++) {
            extras.add(comment(latest.get(i), user));
        }
        reply.add(action("ActionEntry", SHOP_HOME, shop(shopId).getAttribute("name"), "&ShopId=" + shopId));
        reply.add(action("ActionEntry", COMMENTS, "All comments", "&ItemId=" + id + "&ShopId=" + shopId));
        reply.add(action("ActionEntry", CART, "Cart", ""));
        reply.add("Shop").attr("shopId", shopId);
        reply.add("Detail").attr("loadDetail", user != null);
        return reply;
    }

    private Xml avatar(long userId) {
        return new Xml("Avatar").attr("id", userId).attr("userId", userId).attr("imageUrl", url + "/img/avatar" + userId + ".png");
    }

    private static Xml comment(Comment comment, Store.User user) {
        return new Xml("Comment").attr("id", comment.id).attr("parentId", comment.parentId).attr("userId", comment.userId)
                .attr("avatarUrl", "/img/avatar" + comment.userId + ".png").attr("userName", comment.userName)
                .attr("userLevel", comment.userLevel).attr("time", comment.time).attr("content", comment.content)
                .attr("removable", user != null && comment.userId == user.id).attr("approvalCount", comment.approvals);
    }

    /** Adds (add) or removes the signed-in user's favourite, answering the user's avatar. */
    private synchronized Xml favourite(Request request, boolean add) {
        if (request.user == null) {
            return Xml.reply(false, "Please log in");
        }
        if (product(request.intParam("ItemId", 0)) == null) {
            return Xml.reply(false, "This product is no longer sold");
        }
        Set<Long> favoured = favourites(request.intParam("ItemId", 0));
        if (add ? !favoured.add((long) request.user.id) : !favoured.remove((long) request.user.id)) {
            return Xml.reply(false, add ? "It is already one of your favourites" : "It is not one of your favourites");
        }
        Xml reply = Xml.reply(true, add ? "Added to your favourites" : "Removed from your favourites");
        reply.add(avatar(request.user.id));
        return reply;
    }
}
