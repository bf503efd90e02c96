package stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.w3c.dom.Element;

/**
 * Users' home pages, following and the friends' feed. A home page ("hpUid=N") is a user's of the
 * stub or a person's of the data file's "HomePages" section; it lists, by "kid", the products it
 * shows (none: a stub user's products bought), the products the user favourited (2), the posts (3)
 * and the product comments (4) of the user. Kept per user: whom the user follows; the fans of a
 * page are those followers, plus the person's own from the data file. The friends' feed is the
 * posts of the users the signed-in user follows, newest first.
 */
public final class HomePageRoutes {

    private static final Map<StubServer, HomePageRoutes> ROUTES = new WeakHashMap<StubServer, HomePageRoutes>();

    private final Map<Store.User, Set<Long>> follows = new HashMap<Store.User, Set<Long>>();

    /** The home page state of a server. */
    public static synchronized HomePageRoutes of(StubServer server) {
        return ROUTES.get(server);
    }

    /** The ids of the pages the user follows; changes to the set change the state. */
    public synchronized Set<Long> follows(Store.User user) {
        return follows.computeIfAbsent(user, u -> new LinkedHashSet<Long>());
    }

    private synchronized int followers(long id) {
        int count = 0;
        for (Set<Long> followed : follows.values()) {
            count += followed.contains(id) ? 1 : 0;
        }
        return count;
    }

    static void register(StubServer server) {
        HomePageRoutes routes = new HomePageRoutes();
        synchronized (HomePageRoutes.class) {
            ROUTES.put(server, routes);
        }
        server.route("/weshop/user/WsUserHomePage", request -> {
            Xml owner = owner(server, request.intParam("hpUid", 0));
            if (owner == null) {
                return Xml.reply(false, "No such user");
            }
            long id = request.intParam("hpUid", 0);
            Element person = person(server.store, id);
            Xml reply = Xml.reply(true, "");
            reply.add("UserInfo").attr("userId", id).attr("name", name(server.store, id)).attr("avatarUrl", "/img/avatar" + id + ".png")
                    .attr("liked", request.user != null && routes.follows(request.user).contains(id))
                    .attr("likeCount", routes.followers(id) + (person == null ? 0 : Integer.parseInt(person.getAttribute("fans"))))
                    .attr("command", "&hpUid=" + id);
            ShopRoutes shop = ShopRoutes.of(server);
            List<Xml> entries = new ArrayList<Xml>();
            String kid = request.param("kid");
            if (kid.equals("")) {
                List<String> ids = new ArrayList<String>();
                Store.User user = user(server.store, id);
                if (user != null) {
                    ids.addAll(ShopUserRoutes.bought(user));
                } else {
                    for (Element product : Store.children(person, "Product")) {
                        ids.add(product.getAttribute("id"));
                    }
                }
                for (String productId : ids) {
                    entries.add(product(shop.product(Long.parseLong(productId))));
                }
            }
            for (Element product : kid.equals("2") ? shop.favouritesOf(id) : new ArrayList<Element>()) {
                entries.add(new Xml("Feed").attr("type", 2).add(product(product)));
            }
            for (Element product : Store.children(server.store.section("Catalogue"), "Product")) {
                long productId = Long.parseLong(product.getAttribute("id"));
                for (ShopRoutes.Comment comment : kid.equals("4") ? shop.comments(productId) : new ArrayList<ShopRoutes.Comment>()) {
                    if (comment.userId == id) {
                        entries.add(feed(owner, 4, comment.content, comment.time, product).attr("badge", comment.userLevel > 1)
                                .add(new Xml("Detail").text(comment.content)));
                    }
                }
            }
            for (Element post : kid.equals("3") ? posts(person) : new ArrayList<Element>()) {
                entries.add(feed(owner, 3, post.getAttribute("text"), post.getAttribute("time"), shop.product(Long.parseLong(post.getAttribute("product")))));
            }
            return page(reply, entries, request);
        });
        server.route("/weshop/user/WsUserFollowAdd", request -> follow(server, request, true));
        server.route("/weshop/user/WsUserFollowDel", request -> follow(server, request, false));
        server.route("/weshop/user/WsFriendDynamicList", request -> {
            if (request.user == null) {
                return Xml.reply(false, "Please log in");
            }
            List<Element> posts = new ArrayList<Element>();
            for (long id : routes.follows(request.user)) {
                posts.addAll(posts(person(server.store, id)));
            }
            posts.sort((one, other) -> other.getAttribute("time").compareTo(one.getAttribute("time")));
            List<Xml> entries = new ArrayList<Xml>();
            for (Element post : posts) {
                Element product = ShopRoutes.of(server).product(Long.parseLong(post.getAttribute("product")));
                long id = Long.parseLong(((Element) post.getParentNode()).getAttribute("id"));
                Xml entry = feed(owner(server, id), Integer.parseInt(post.getAttribute("type")), post.getAttribute("text"),
                        post.getAttribute("time"), product);
                if (post.hasAttribute("comment")) {
                    entry.add(new Xml("Detail").text(post.getAttribute("comment")));
                }
                if (post.getAttribute("type").equals("4")) {
                    entry.add("Link").add("Action").attr("type", ShopRoutes.SHOP_HOME).attr("title", "Shop")
                            .attr("actionParam", "&ShopId=" + product.getAttribute("shopId"));
                }
                entries.add(entry);
            }
            return page(Xml.reply(true, ""), entries, request);
        });
    }

    /** The signed-in user follows (add) or no longer follows a page; data is its fans now. */
    private static Xml follow(StubServer server, Request request, boolean add) {
        long id = request.intParam("hpUid", 0);
        if (request.user == null) {
            return Xml.reply(false, "Please log in");
        }
        if (owner(server, id) == null) {
            return Xml.reply(false, "No such user");
        }
        HomePageRoutes routes = of(server);
        synchronized (routes) {
            if (add ? !routes.follows(request.user).add(id) : !routes.follows(request.user).remove(id)) {
                return Xml.reply(false, (add ? "You already follow " : "You do not follow ") + name(server.store, id));
            }
        }
        Element person = person(server.store, id);
        return Xml.reply(true, (add ? "You follow " : "You no longer follow ") + name(server.store, id))
                .attr("data", routes.followers(id) + (person == null ? 0 : Integer.parseInt(person.getAttribute("fans"))));
    }

    /** The page's user as a feed entry names it, or null when there is none. */
    private static Xml owner(StubServer server, long id) {
        String name = name(server.store, id);
        return name == null ? null : new Xml("User").attr("hpUid", id).attr("name", name).attr("avatarUrl", "/img/avatar" + id + ".png");
    }

    private static String name(Store store, long id) {
        Store.User user = user(store, id);
        Element person = person(store, id);
        return user != null ? user.name : person != null ? person.getAttribute("name") : null;
    }

    private static Store.User user(Store store, long id) {
        synchronized (store) {
            for (Store.User user : store.users) {
                if (user.id == id) {
                    return user;
                }
            }
        }
        return null;
    }

    private static Element person(Store store, long id) {
        for (Element person : Store.children(store.section("HomePages"), "Person")) {
            if (person.getAttribute("id").equals(String.valueOf(id))) {
                return person;
            }
        }
        return null;
    }

    /** The person's posts; a stub user has none. */
    private static List<Element> posts(Element person) {
        return person == null ? new ArrayList<Element>() : Store.children(person, "Post");
    }

    /** A product as a card: title, price, first picture and the action of its page. */
    private static Xml product(Element product) {
        Xml card = new Xml("Product").attr("title", product.getAttribute("title")).attr("currency", product.getAttribute("currency"))
                .attr("price", product.getAttribute("price"));
        card.add("Image").attr("url", Store.children(product, "Picture").get(0).getAttribute("url"));
        card.add("Action").attr("type", ShopRoutes.PRODUCT).attr("title", product.getAttribute("title"))
                .attr("actionParam", "&ItemId=" + product.getAttribute("id"));
        return card;
    }

    /** A feed entry of the user about a product: its text, time, price, pictures and page. */
    private static Xml feed(Xml owner, int type, String text, String time, Element product) {
        Xml entry = new Xml("Feed").attr("type", type).attr("subtitle", text).attr("time", time)
                .attr("price", product.getAttribute("currency") + product.getAttribute("price")).add(owner);
        for (Element picture : Store.children(product, "Picture")) {
            entry.add("Image").attr("url", picture.getAttribute("url"));
        }
        entry.add("Action").attr("type", ShopRoutes.PRODUCT).attr("title", product.getAttribute("title"))
                .attr("actionParam", "&ItemId=" + product.getAttribute("id"));
        return entry;
    }

    /** The entries of the page that PageIndex and PageSize name, with the page and the count. */
    private static Xml page(Xml reply, List<Xml> entries, Request request) {
        int index = request.intParam("PageIndex", 1);
        int size = request.intParam("PageSize", 20);
        for (int i = (index - 1) * size; i < entries.size() && i < index * size; i++) {
            reply.add(entries.get(i));
        }
        return reply.attr("currentPage", index).attr("pageCount", Math.max(1, (entries.size() + size - 1) / size));
    }
}
