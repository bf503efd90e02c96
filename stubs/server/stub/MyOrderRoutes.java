package stub;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

/**
 * My orders, over the orders of OrderRoutes: the user's orders of a status (all for 0), the latest
 * first, a page at a time, each with the actions its status offers; the logistics of an order's
 * shipments (one per line): the order's own dated steps, then the carrier's steps of the data
 * file's "Logistics" section as far as the time since shipping reaches; picture uploads (multipart
 * form data; each picture answers its id and the field it came under); and the finish of a
 * received order: with a text or pictures it is reviewed and done, else it waits for its review.
 * Status changes keep ShopUserRoutes' counts in step.
 */
public final class MyOrderRoutes {

    /** The status of an order received and reviewed. */
    public static final int FINISHED = 7;
    private static final String[] STATUS = { "", "", "", "To pay", "To ship", "To receive", "To review", "Finished", "Refund" };

    /** The seller hands the order to the carrier now. */
    public static void ship(StubServer server, Store.User user, OrderRoutes.Order order) {
        synchronized (OrderRoutes.of(server)) {
            order.shippedAt = System.currentTimeMillis();
            move(user, order, ShopUserRoutes.UNRECEIVED);
        }
    }

    private static void move(Store.User user, OrderRoutes.Order order, int status) {
        ShopUserRoutes.orderCounts(user).merge(order.status, -1, Integer::sum);
        order.status = status;
        ShopUserRoutes.orderCounts(user).merge(status, 1, Integer::sum);
    }

    static void register(StubServer server) {
        OrderRoutes orders = OrderRoutes.of(server);
        ShopRoutes shop = ShopRoutes.of(server);
        Element logistics = server.store.section("Logistics");
        Map<Long, byte[]> pictures = new HashMap<Long, byte[]>();
        server.route("/weshop/order/WsOrderList", request -> {
            if (request.user == null) {
                return Xml.reply(false, "Please log in");
            }
            int filter = request.intParam("FilterType", 0);
            int page = request.intParam("PageIndex", 1);
            int size = request.intParam("PageSize", 10);
            List<OrderRoutes.Order> chosen = new ArrayList<OrderRoutes.Order>();
            synchronized (orders) {
                for (OrderRoutes.Order order : orders.orders(request.user)) {
                    if (filter == 0 || order.status == filter) {
                        chosen.add(0, order);
                    }
                }
            }
            Xml reply = new Xml("Response");
            reply.add("StatusInfo").attr("success", true).attr("message", "").attr("complete", page * size >= chosen.size());
            for (OrderRoutes.Order order : chosen.subList(Math.min((page - 1) * size, chosen.size()), Math.min(page * size, chosen.size()))) {
                Element product = shop.product(order.lines.get(0).itemId);
                long seller = orders.seller(product).id;
                Xml node = reply.add("Order").attr("id", order.id).attr("title", "Order " + order.id).attr("status", STATUS[order.status])
                        .attr("currency", product.getAttribute("currency")).attr("price", String.format("%.2f", order.total))
                        .attr("toUID", seller);
                for (OrderRoutes.Line line : order.lines) {
                    node.add("Item").attr("orderId", order.id).attr("itemId", line.itemId).attr("name", line.title + " x" + line.count)
                            .attr("imageUrl", Store.children(shop.product(line.itemId), "Picture").get(0).getAttribute("url"));
                }
                if (order.status == ShopUserRoutes.UNPAID) {
                    action(node, 200008, "Pay", "TID=" + order.id + "&toUID=" + seller).attr("payTypeList", orders.payTypes.get(order.shopId));
                }
                if (order.status >= ShopUserRoutes.UNRECEIVED && order.status <= FINISHED) {
                    action(node, 233, "Logistics", "&OID=" + order.id);
                }
                if (order.status == ShopUserRoutes.UNRECEIVED || order.status == ShopUserRoutes.UNCOMMENTED) {
                    // A shop with useApi takes its orders' reviews as comments on the product.
                    action(node, 234, order.status == ShopUserRoutes.UNRECEIVED ? "Confirm receipt" : "Review", "")
                            .attr("useApi", order.status == ShopUserRoutes.UNCOMMENTED && orders.shopOf(product).getAttribute("useApi").equals("true"));
                }
            }
            return reply;
        });
        // The shipments as the status's actions, and the entries of the one asked for, the latest first.
        server.route("/weshop/order/WsOrderLogistics", request -> {
            OrderRoutes.Order order = request.user == null ? null : orders.order(request.user, request.param("OID"));
            int shipment = request.intParam("Shipment", 0);
            if (order == null || shipment >= order.lines.size()) {
                return Xml.reply(false, "No such order");
            }
            if (order.shippedAt == 0) {
                return Xml.reply(false, "Order " + order.id + " is not shipped yet");
            }
            Xml reply = new Xml("Response");
            Xml status = reply.add("StatusInfo").attr("success", true).attr("message", "");
            for (int i = 0; i < order.lines.size(); i++) {
                action(status, 233, order.lines.get(i).title, "&OID=" + order.id + "&Shipment=" + i);
            }
            OrderRoutes.Line line = order.lines.get(shipment);
            List<Map.Entry<Long, String>> entries = new ArrayList<Map.Entry<Long, String>>();
            entries.add(Map.entry(order.placedAt, "Order placed"));
            entries.add(Map.entry(order.paidAt, "Paid"));
            entries.add(Map.entry(order.shippedAt, line.title + " x" + line.count + " handed to " + logistics.getAttribute("carrier")));
            for (Element step : Store.children(logistics, "Step")) {
                long time = order.shippedAt + Long.parseLong(step.getAttribute("hours")) * 3600000;
                entries.add(Map.entry(time <= System.currentTimeMillis() ? time : 0, step.getAttribute("text")));
            }
            entries.sort(Map.Entry.comparingByKey(Comparator.reverseOrder()));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            for (Map.Entry<Long, String> entry : entries) {
                if (entry.getKey() > 0) {
                    reply.add("Entry").attr("time", format.format(new Date(entry.getKey()))).attr("content", entry.getValue());
                }
            }
            return reply;
        });
        server.route("/api/PicUpload", request -> {
            if (request.user == null) {
                return Xml.reply(false, "Please log in");
            }
            String boundary = "--" + request.contentType.substring(request.contentType.indexOf("boundary=") + 9);
            Xml reply = Xml.reply(true, "");
            for (String part : new String(request.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                Matcher field = Pattern.compile("name=\"([^\"]*)\"; filename=").matcher(part);
                if (field.find()) {
                    byte[] data = part.substring(part.indexOf("\r\n\r\n") + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                    long id;
                    synchronized (pictures) {
                        id = pictures.size() + 1;
                        pictures.put(id, data);
                    }
                    reply.add("Picture").attr("id", id)
                            .attr("field", new String(field.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            return reply;
        });
        server.route("/weshop/order/WsOrderFinish", request -> {
            OrderRoutes.Order order = request.user == null ? null : orders.order(request.user, request.param("OID"));
            if (order == null) {
                return Xml.reply(false, "No such order");
            }
            if (order.status != ShopUserRoutes.UNRECEIVED && order.status != ShopUserRoutes.UNCOMMENTED) {
                return Xml.reply(false, "Order " + order.id + " cannot be finished now");
            }
            for (String id : request.param("PicIds").split(",")) {
                synchronized (pictures) {
                    if (!id.isEmpty() && !pictures.containsKey(Long.parseLong(id))) {
                        return Xml.reply(false, "No such picture: " + id);
                    }
                }
            }
            boolean reviewed = !request.param("msg").isEmpty() || !request.param("PicIds").isEmpty();
            synchronized (orders) {
                move(request.user, order, reviewed ? FINISHED : ShopUserRoutes.UNCOMMENTED);
                order.review = request.param("msg");
                order.reviewPictures = request.param("PicIds");
            }
            return Xml.reply(true, reviewed ? "Thank you for the review" : "Receipt confirmed");
        });
    }

    private static Xml action(Xml parent, int type, String title, String param) {
        return parent.add("Action").attr("type", type).attr("title", title).attr("actionParam", param);
    }
}
