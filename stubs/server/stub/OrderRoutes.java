package stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import org.w3c.dom.Element;

/**
 * Orders: the buy-now confirm, the price info for a count and a receiver, the submit that makes an
 * order, the pay request of trades, and the payment service's notice that trades are paid. Orders
 * are kept per user (id, lines, status as ShopUserRoutes counts them, paid), and feed the counts and
 * the products bought of ShopUserRoutes. The data file's "Orders" section holds each shop's seller,
 * pay types and delivery fees, and the payment service's public key. A product is sold as one SKU,
 * whose id is the product's.
 */
public final class OrderRoutes {

    /** One line of an order: the product, its price then and the count. */
    public static final class Line {
        public long itemId;
        public String title;
        public double price;
        public int count;
    }

    /** An order of a user. */
    public static final class Order {
        public long id;
        public String shopId;
        public final List<Line> lines = new ArrayList<Line>();
        public int status;
        public boolean paid;
        public double total;
        public int receiverId;
        public String deliver;
        public String comment;
        /** When it was placed, paid and shipped (0: not yet). */
        public long placedAt, paidAt, shippedAt;
        /** The review that finished it, and its pictures' ids ("id,id,"). */
        public String review, reviewPictures;
    }

    private static final Map<StubServer, OrderRoutes> ROUTES = new WeakHashMap<StubServer, OrderRoutes>();

    private final Store store;
    private final Map<Store.User, List<Order>> orders = new HashMap<Store.User, List<Order>>();
    /** The tokens of confirmed orders not yet submitted. */
    private final Set<String> identities = new HashSet<String>();
    /** The shops' pay types by shop id ("": paid on delivery), from the data file. */
    public final Map<String, String> payTypes = new HashMap<String, String>();
    /** The payment service's public key that pay requests hand out. */
    public String publicKey;
    long lastId;

    private OrderRoutes(StubServer server) {
        store = server.store;
        publicKey = store.section("Orders").getAttribute("paymentKey");
        for (Element shop : Store.children(store.section("Orders"), "Shop")) {
            payTypes.put(shop.getAttribute("id"), shop.getAttribute("payTypes"));
        }
    }

    /** The order state of a server. */
    public static synchronized OrderRoutes of(StubServer server) {
        return ROUTES.get(server);
    }

    /** The user's orders, in the order they were made. */
    public synchronized List<Order> orders(Store.User user) {
        return orders.computeIfAbsent(user, u -> new ArrayList<Order>());
    }

    static void register(StubServer server) {
        OrderRoutes routes = new OrderRoutes(server);
        synchronized (OrderRoutes.class) {
            ROUTES.put(server, routes);
        }
        ShopRoutes shop = ShopRoutes.of(server);
        String notifyUrl = server.url() + "/weshop/order/WsPayNotify.aspx";
        // The product with a count of 1, the user's default address and a token for one submit.
        server.route("/weshop/order/WsOrderConfirm", request -> {
            Element product = shop.product(request.intParam("ItemId", 0));
            if (request.user == null || product == null) {
                return Xml.reply(false, request.user == null ? "Please log in" : "This product is no longer sold");
            }
            ReceiverRoutes.Receiver receiver = null;
            for (ReceiverRoutes.Receiver address : ReceiverRoutes.of(request.user)) {
                receiver = address.isDefault ? address : receiver;
            }
            String identity = UUID.randomUUID().toString();
            synchronized (routes) {
                routes.identities.add(identity);
            }
            Xml reply = Xml.reply(true, "").attr("orderIdentity", identity).attr("hasReceiver", receiver != null);
            reply.add("Item").attr("itemId", product.getAttribute("id")).attr("skuId", product.getAttribute("id"))
                    .attr("shopId", product.getAttribute("shopId")).attr("title", product.getAttribute("title"))
                    .attr("stock", product.getAttribute("stock")).attr("buyCount", 1)
                    .attr("currency", product.getAttribute("currency")).attr("price", product.getAttribute("price"));
            if (receiver != null) {
                reply.add("Receiver").attr("id", receiver.id).attr("provinceId", receiver.provinceId)
                        .attr("districtId", receiver.districtId).attr("receiverName", receiver.receiverName)
                        .attr("mobileNumber", receiver.mobileNumber).attr("address", receiver.address);
            }
            long seller = routes.seller(product).id;
            reply.add("Line").attr("payeeUid", seller).attr("sellerUid", seller);
            reply.add("Action").attr("type", 200006).attr("title", product.getAttribute("title"))
                    .attr("actionParam", "&ItemId=" + product.getAttribute("id"));
            return delivery(reply, routes.delivery(product, receiver));
        });
        server.route("/weshop/order/WsOrderPriceInfo", request -> {
            Element product = shop.product(request.intParam("SkuId", 0));
            ReceiverRoutes.Receiver receiver = request.user == null ? null : ReceiverRoutes.find(request.user, request.intParam("ReceiverId", 0));
            String refused = refusal(request, product, receiver);
            return refused != null ? Xml.reply(false, refused) : delivery(Xml.reply(true, ""), routes.delivery(product, receiver));
        });
        // Makes the order, unpaid when its shop takes payment now, else waiting to ship.
        server.route("/weshop/order/WsOrderSubmit", request -> {
            Element product = shop.product(request.intParam("ItemId", 0));
            ReceiverRoutes.Receiver receiver = request.user == null ? null : ReceiverRoutes.find(request.user, request.intParam("ReceiverId", 0));
            String refused = refusal(request, product, receiver);
            if (refused != null) {
                return Xml.reply(false, refused);
            }
            String payTypes = routes.payTypes.get(product.getAttribute("shopId"));
            Order order = new Order();
            synchronized (routes) {
                if (!routes.identities.remove(request.param("OrderIdentity"))) {
                    return Xml.reply(false, "This order is submitted already");
                }
                order.id = ++routes.lastId;
                order.placedAt = System.currentTimeMillis();
                Line line = new Line();
                line.itemId = Long.parseLong(product.getAttribute("id"));
                line.title = product.getAttribute("title");
                line.price = Double.parseDouble(product.getAttribute("price"));
                line.count = request.intParam("BuyCount", 0);
                order.lines.add(line);
                order.shopId = product.getAttribute("shopId");
                order.status = payTypes.isEmpty() ? ShopUserRoutes.UNSHIPPED : ShopUserRoutes.UNPAID;
                order.total = line.price * line.count + Double.parseDouble(routes.delivery(product, receiver).getAttribute("fee"));
                order.receiverId = receiver.id;
                order.deliver = request.param("deliver");
                order.comment = request.param("BuyComment");
                routes.orders(request.user).add(order);
                ShopUserRoutes.orderCounts(request.user).merge(order.status, 1, Integer::sum);
                ShopUserRoutes.bought(request.user).remove(product.getAttribute("id"));
                ShopUserRoutes.bought(request.user).add(0, product.getAttribute("id"));
            }
            return Xml.reply(true, "Order placed").attr("needPay", !payTypes.isEmpty()).attr("tid", order.id).attr("payTypeList", payTypes);
        });
        // What the payment service's SDK takes to pay the user's unpaid trades.
        server.route("/weshop/order/WsOrderPay", request -> {
            if (request.user == null) {
                return Xml.reply(false, "Please log in");
            }
            double amount = 0;
            synchronized (routes) {
                for (String id : request.param("TIDs").split(",")) {
                    Order order = routes.order(request.user, id);
                    if (order == null || order.paid) {
                        return Xml.reply(false, order == null ? "No such order" : "This order is paid already");
                    }
                    amount += order.total;
                }
            }
            String total = String.format("%.2f", amount);
            String title = "Order " + request.param("TIDs");
            return Xml.reply(true, "").attr("title", title).attr("amount", total).attr("publicKey", routes.publicKey)
                    .attr("orderInfo", "seller_id=\"" + request.param("toUID") + "\"&out_trade_no=\"" + request.param("TIDs")
                            + "\"&subject=\"" + title + "\"&total_fee=\"" + total + "\"&notify_url=\"" + notifyUrl + "\"");
        });
        // The payment service tells that the trades are paid.
        server.route("/weshop/order/WsPayNotify", request -> {
            if (!request.param("trade_status").equals("TRADE_SUCCESS")) {
                return Xml.reply(false, "Not paid");
            }
            synchronized (routes) {
                for (String id : request.param("out_trade_no").split(",")) {
                    for (Map.Entry<Store.User, List<Order>> user : routes.orders.entrySet()) {
                        Order order = routes.order(user.getKey(), id);
                        if (order != null && !order.paid) {
                            order.paid = true;
                            order.paidAt = System.currentTimeMillis();
                            ShopUserRoutes.orderCounts(user.getKey()).merge(order.status, -1, Integer::sum);
                            order.status = ShopUserRoutes.UNSHIPPED;
                            ShopUserRoutes.orderCounts(user.getKey()).merge(order.status, 1, Integer::sum);
                        }
                    }
                }
            }
            return Xml.reply(true, "");
        });
    }

    /** Why an order of BuyCount of the product to the receiver is refused, or null. */
    private static String refusal(Request request, Element product, ReceiverRoutes.Receiver receiver) {
        if (request.user == null) {
            return "Please log in";
        }
        if (product == null) {
            return "This product is no longer sold";
        }
        int count = request.intParam("BuyCount", 0);
        if (count < 1 || count > Integer.parseInt(product.getAttribute("stock"))) {
            return "Only " + product.getAttribute("stock") + " left";
        }
        return receiver == null ? "Please choose an address" : null;
    }

    synchronized Order order(Store.User user, String id) {
        for (Order order : orders(user)) {
            if (Long.toString(order.id).equals(id)) {
                return order;
            }
        }
        return null;
    }

    Element shopOf(Element product) {
        for (Element shop : Store.children(store.section("Orders"), "Shop")) {
            if (shop.getAttribute("id").equals(product.getAttribute("shopId"))) {
                return shop;
            }
        }
        return null;
    }

    /** The seller of the product's shop: the user of its name, made when first needed. */
    Store.User seller(Element product) {
        String name = shopOf(product).getAttribute("seller");
        synchronized (store) {
            Store.User seller = store.userByName(name);
            return seller != null ? seller : store.addUser(name, "");
        }
    }

    /** The shop's delivery to the receiver's province, else its general one (listed first). */
    Element delivery(Element product, ReceiverRoutes.Receiver receiver) {
        Element way = null;
        for (Element delivery : Store.children(shopOf(product), "Delivery")) {
            String province = delivery.getAttribute("province");
            if (province.equals("") || receiver != null && province.equals(receiver.provinceId)) {
                way = delivery;
            }
        }
        return way;
    }

    private static Xml delivery(Xml reply, Element way) {
        reply.add("DeliveryInfo").add("Option").attr("value", way.getAttribute("fee")).attr("label", way.getAttribute("label"));
        return reply;
    }
}
