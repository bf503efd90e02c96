package stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.w3c.dom.Element;

/**
 * The cart and its settlement: each user's cart lines and the settlement last handed out. A
 * submitted settlement makes an order of each store's lines among OrderRoutes' orders, with the
 * store's delivery fee to the receiver.
 */
public final class CartRoutes {

    /** A line of a cart: how many of a product. */
    public static final class Line {
        public long cartId, itemId;
        public int quantity;
    }

    private static final Map<Store.User, List<Line>> carts = new HashMap<Store.User, List<Line>>();
    /** The OrderIdentity of each user's last settlement, which one submit uses up. */
    private static final Map<Store.User, String> identities = new HashMap<Store.User, String>();
    private static long lastId;

    /** The user's cart lines, in the order they were added. */
    public static synchronized List<Line> lines(Store.User user) {
        return carts.computeIfAbsent(user, u -> new ArrayList<Line>());
    }

    static void register(StubServer server) {
        ShopRoutes shop = ShopRoutes.of(server);
        OrderRoutes orders = OrderRoutes.of(server);
        server.route("/weshop/order/WsShopCartList", request -> {
            if (request.user == null) {
                return Xml.reply(false, "Please log in");
            }
            synchronized (CartRoutes.class) {
                return stores(shop, Xml.reply(true, ""), lines(request.user));
            }
        });
        // Puts a product in the cart, or one more of it when a line holds it.
        server.route("/weshop/order/WsShopCartAdd", request -> {
            Element product = shop.product(request.intParam("ItemId", 0));
            if (request.user == null) {
                return Xml.reply(false, "Please log in");
            }
            if (product == null) {
                return Xml.reply(false, "This product is no longer sold");
            }
            synchronized (CartRoutes.class) {
                Line line = null;
                for (Line held : lines(request.user)) {
                    line = held.itemId == request.intParam("ItemId", 0) ? held : line;
                }
                String refused = stock(product, (line == null ? 0 : line.quantity) + 1);
                if (refused != null) {
                    return Xml.reply(false, refused);
                }
                if (line == null) {
                    line = new Line();
                    line.cartId = ++lastId;
                    line.itemId = request.intParam("ItemId", 0);
                    lines(request.user).add(line);
                }
                line.quantity++;
                return Xml.reply(true, "Added to your cart").attr("Count", lines(request.user).size());
            }
        });
        server.route("/weshop/order/WsShopCartEditNum", request -> {
            synchronized (CartRoutes.class) {
                Line line = line(request);
                if (line == null) {
                    return Xml.reply(false, "This line is no longer in your cart");
                }
                int quantity = request.intParam("Num", 0);
                String refused = quantity < 1 ? "The quantity must be at least 1" : stock(shop.product(line.itemId), quantity);
                if (refused != null) {
                    return Xml.reply(false, refused);
                }
                line.quantity = quantity;
                return Xml.reply(true, "");
            }
        });
        server.route("/weshop/order/WsShopCartDel", request -> {
            synchronized (CartRoutes.class) {
                Line line = line(request);
                if (line == null) {
                    return Xml.reply(false, "This line is no longer in your cart");
                }
                lines(request.user).remove(line);
                return Xml.reply(true, "Deleted").attr("Count", lines(request.user).size());
            }
        });
        // The settlement of the cart lines CartID names, for the receiver ReceiverId (0: the default one).
        server.route("/weshop/order/WsOrderCartInfo", request -> {
            synchronized (CartRoutes.class) {
                List<Line> settled = settled(request);
                if (settled == null) {
                    return Xml.reply(false, "Your cart has changed; please settle again");
                }
                List<ReceiverRoutes.Receiver> all = ReceiverRoutes.of(request.user);
                ReceiverRoutes.Receiver receiver = ReceiverRoutes.find(request.user, request.intParam("ReceiverId", 0));
                for (ReceiverRoutes.Receiver other : all) {
                    receiver = receiver == null && other.isDefault ? other : receiver;
                }
                String identity = UUID.randomUUID().toString();
                identities.put(request.user, identity);
                Xml reply = stores(shop, Xml.reply(true, "").attr("OrderIdentity", identity).attr("HasReceiver", !all.isEmpty())
                        .attr("currency", shop.product(settled.get(0).itemId).getAttribute("currency"))
                        .attr("price", money(total(shop, orders, settled, receiver))), settled);
                if (receiver != null) {
                    reply.add("Receiver").attr("id", receiver.id).attr("receiverName", receiver.receiverName)
                            .attr("mobileNumber", receiver.mobileNumber)
                            .attr("address", receiver.address);
                }
                reply.add("DetailAction").attr("type", ShopRoutes.CART).attr("title", settled.size() + " lines");
                return reply;
            }
        });
        // Makes an order of each store's settled lines and takes the lines out of the cart.
        server.route("/weshop/order/WsOrderCartSubmit", request -> {
            synchronized (CartRoutes.class) {
                List<Line> settled = settled(request);
                if (settled == null || !request.param("OrderIdentity").equals(identities.get(request.user))) {
                    return Xml.reply(false, "This settlement was submitted already or the cart has changed");
                }
                ReceiverRoutes.Receiver receiver = ReceiverRoutes.find(request.user, request.intParam("ReceiverId", 0));
                if (receiver == null) {
                    return Xml.reply(false, "Please choose a receiver address");
                }
                for (Line line : settled) {
                    String refused = stock(shop.product(line.itemId), line.quantity);
                    if (refused != null) {
                        return Xml.reply(false, refused);
                    }
                }
                identities.remove(request.user);
                Map<String, OrderRoutes.Order> made = new LinkedHashMap<String, OrderRoutes.Order>();
                List<String> toPay = new ArrayList<String>();
                String payTypes = "";
                synchronized (orders) {
                    for (Line line : settled) {
                        Element product = shop.product(line.itemId);
                        OrderRoutes.Order order = made.get(product.getAttribute("shopId"));
                        if (order == null) {
                            order = new OrderRoutes.Order();
                            order.id = ++orders.lastId;
                            order.placedAt = System.currentTimeMillis();
                            order.shopId = product.getAttribute("shopId");
                            order.receiverId = receiver.id;
                            order.comment = request.param("sellerComment_" + order.shopId);
                            order.deliver = orders.delivery(product, receiver).getAttribute("label");
                            order.total = Double.parseDouble(orders.delivery(product, receiver).getAttribute("fee"));
                            String shopPays = orders.payTypes.get(order.shopId);
                            order.status = shopPays.isEmpty() ? ShopUserRoutes.UNSHIPPED : ShopUserRoutes.UNPAID;
                            if (!shopPays.isEmpty()) {
                                toPay.add(String.valueOf(order.id));
                                payTypes = shopPays;
                            }
                            made.put(order.shopId, order);
                            orders.orders(request.user).add(order);
                            ShopUserRoutes.orderCounts(request.user).merge(order.status, 1, Integer::sum);
                        }
                        OrderRoutes.Line ordered = new OrderRoutes.Line();
                        ordered.itemId = line.itemId;
                        ordered.title = product.getAttribute("title");
                        ordered.price = Double.parseDouble(product.getAttribute("price"));
                        ordered.count = line.quantity;
                        order.lines.add(ordered);
                        order.total += ordered.price * ordered.count;
                        lines(request.user).remove(line);
                        ShopUserRoutes.bought(request.user).remove(String.valueOf(line.itemId));
                        ShopUserRoutes.bought(request.user).add(0, String.valueOf(line.itemId));
                    }
                }
                return Xml.reply(true, "Your order is placed").attr("NeedPay", !toPay.isEmpty())
                        .attr("TradeIds", String.join(",", toPay)).attr("PayTypes", payTypes);
            }
        });
    }

    /** Adds the lines to the reply, one "Shop" element a store, in the order of their first lines. */
    private static Xml stores(ShopRoutes shop, Xml reply, List<Line> lines) {
        Map<String, Xml> stores = new LinkedHashMap<String, Xml>();
        for (Line line : lines) {
            Element product = shop.product(line.itemId);
            String shopId = product.getAttribute("shopId");
            if (!stores.containsKey(shopId)) {
                stores.put(shopId, reply.add("Shop").attr("shopId", shopId).attr("title", shop.shop(shopId).getAttribute("name")));
            }
            stores.get(shopId).add("Line").attr("cartId", line.cartId).attr("name", product.getAttribute("title"))
                    .attr("imageUrl", Store.children(product, "Picture").get(0).getAttribute("url")).attr("quantity", line.quantity)
                    .attr("stock", product.getAttribute("stock")).attr("currency", product.getAttribute("currency"))
                    .attr("price", product.getAttribute("price")).add("Action").attr("type", ShopRoutes.PRODUCT)
                    .attr("title", product.getAttribute("title")).attr("actionParam", "&ItemId=" + line.itemId);
        }
        return reply;
    }

    /** Why this many of the product can't be had, or null. */
    private static String stock(Element product, int quantity) {
        int stock = Integer.parseInt(product.getAttribute("stock"));
        return quantity <= stock ? null : "Only " + stock + " of " + product.getAttribute("title") + " left in stock";
    }

    /** The user's line that "cartid" names, or null. */
    private static Line line(Request request) {
        for (Line line : request.user == null ? new ArrayList<Line>() : lines(request.user)) {
            if (line.cartId == request.intParam("cartid", 0)) {
                return line;
            }
        }
        return null;
    }

    /** The user's lines that "CartID" names ("1,2"), or null when one is not in the cart. */
    private static List<Line> settled(Request request) {
        List<Line> settled = new ArrayList<Line>();
        for (String id : request.param("CartID").split(",")) {
            Line found = null;
            for (Line line : request.user == null ? new ArrayList<Line>() : lines(request.user)) {
                found = String.valueOf(line.cartId).equals(id.trim()) ? line : found;
            }
            if (found == null) {
                return null;
            }
            settled.add(found);
        }
        return settled;
    }

    /** What the lines cost with each store's delivery fee to the receiver. */
    private static double total(ShopRoutes shop, OrderRoutes orders, List<Line> lines, ReceiverRoutes.Receiver receiver) {
        double total = 0;
        Map<String, Element> stores = new LinkedHashMap<String, Element>();
        for (Line line : lines) {
            Element product = shop.product(line.itemId);
            total += Double.parseDouble(product.getAttribute("price")) * line.quantity;
            stores.putIfAbsent(product.getAttribute("shopId"), product);
        }
        for (Element product : stores.values()) {
            total += Double.parseDouble(orders.delivery(product, receiver).getAttribute("fee"));
        }
        return total;
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
