package stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.w3c.dom.Element;

/**
 * The shop's login by phone and the account page. A code is kept per phone (where a real service
 * would text it, the log shows it, and code(phone) tells it); a user signs in to the shop with a
 * phone and its code. Kept per user: the orders waiting in each status and the products bought,
 * which the order routes add to. The account page's products, member row and links come from the
 * data file's "ShopAccount" section.
 */
public final class ShopUserRoutes {

    /** The order statuses, as the account page filters them ("FilterType=N"). */
    public static final int UNPAID = 3, UNSHIPPED = 4, UNRECEIVED = 5, UNCOMMENTED = 6, REFUND = 8;

    private static final Map<String, String> codes = new HashMap<String, String>();
    private static final Map<Store.User, String> phones = new HashMap<Store.User, String>();
    private static final Map<Store.User, Map<Integer, Integer>> orderCounts = new HashMap<Store.User, Map<Integer, Integer>>();
    private static final Map<Store.User, List<String>> bought = new HashMap<Store.User, List<String>>();
    private static final Random random = new Random();

    /** The code last sent to the phone, or null. */
    public static synchronized String code(String phone) {
        return codes.get(phone);
    }

    /** The user's number of orders in each status. */
    public static synchronized Map<Integer, Integer> orderCounts(Store.User user) {
        return orderCounts.computeIfAbsent(user, u -> new HashMap<Integer, Integer>());
    }

    /** The ids of the products the user bought, the latest first. */
    public static synchronized List<String> bought(Store.User user) {
        return bought.computeIfAbsent(user, u -> new ArrayList<String>());
    }

    /** Ends the user's sign-in to the shop. */
    static synchronized void signOut(Store.User user) {
        phones.remove(user);
    }

    private static synchronized String phone(Store.User user) {
        return phones.get(user);
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.route("/weshop/login/WsUserLoginSendPhoneCode", request -> {
            String phone = request.param("phone");
            if (!phone.matches("1\\d{10}")) {
                return Xml.reply(false, phone + " is no mobile phone number");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            synchronized (ShopUserRoutes.class) {
                codes.put(phone, code);
            }
            System.out.println("stub: the code for " + phone + " is " + code);
            return Xml.reply(true, "The code is sent to " + phone);
        });
        // The user that the login string names signs in with the phone; the code is used up.
        server.route("/weshop/login/WsUserLoginByPhone", request -> {
            String phone = request.param("phone");
            if (request.user == null) {
                return Xml.reply(false, "Please register first");
            }
            synchronized (ShopUserRoutes.class) {
                if (!request.param("code").equals(codes.get(phone))) {
                    return Xml.reply(false, "Wrong code");
                }
                codes.remove(phone);
                phones.put(request.user, phone);
            }
            return Xml.reply(true, "Logged in").add(user(request.user));
        });
        server.route("/weshop/order/wsordernumber", request -> {
            if (phone(request.user) == null) {
                return Xml.reply(false, "Please log in to the shop");
            }
            Map<Integer, Integer> counts = orderCounts(request.user);
            return Xml.reply(true, "").attr("UnpaidCount", counts.getOrDefault(UNPAID, 0))
                    .attr("UnshippedCount", counts.getOrDefault(UNSHIPPED, 0)).attr("UnreceivedCount", counts.getOrDefault(UNRECEIVED, 0))
                    .attr("UncommentedCount", counts.getOrDefault(UNCOMMENTED, 0)).attr("RefundCount", counts.getOrDefault(REFUND, 0));
        });
        // The products bought, with the action for all orders; three others as recommendations.
        server.route("/weshop/user/WsUserInfo", request -> {
            if (phone(request.user) == null) {
                return Xml.reply(false, "Please log in to the shop");
            }
            Element account = store.section("ShopAccount");
            Xml reply = Xml.reply(true, "").attr("HideAccount", account.getAttribute("hideAccount")).add(user(request.user));
            Xml orders = reply.add("Orders");
            Xml recommend = reply.add("Recommend");
            List<String> ids = bought(request.user);
            for (String id : ids) {
                for (Element product : Store.children(account, "Product")) {
                    if (product.getAttribute("id").equals(id)) {
                        orders.add(Xml.of(product));
                    }
                }
            }
            if (!ids.isEmpty()) {
                orders.add("Action").attr("type", 232).attr("title", "All my orders").attr("actionParam", "FilterType=0");
            }
            int recommended = 0;
            for (Element product : Store.children(account, "Product")) {
                if (!ids.contains(product.getAttribute("id")) && recommended++ < 3) {
                    recommend.add(Xml.of(product));
                }
            }
            for (String name : new String[] { "Member", "HomeLink", "FollowInfo", "ExtraInfo" }) {
                for (Element element : Store.children(account, name)) {
                    reply.add(Xml.of(element));
                }
            }
            return reply;
        });
    }

    private static Xml user(Store.User user) {
        return new Xml("User").attr("hpUid", user.id).attr("name", user.name).attr("phone", phone(user))
                .attr("avatarUrl", "/img/avatar" + user.id + ".png");
    }
}
