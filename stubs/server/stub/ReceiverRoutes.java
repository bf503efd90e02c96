package stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Receiver addresses, kept per user, and the regions (province, city, district) of the data file's
 * "Regions" section.
 */
public final class ReceiverRoutes {

    /** One receiver address of a user. */
    public static final class Receiver {
        public int id;
        public String provinceId;
        public String cityId;
        public String districtId;
        public String address;
        public String receiverName;
        public String mobileNumber;
        public String postCode;
        public String fullAddress;
        public boolean isDefault;
    }

    private static final Map<Store.User, List<Receiver>> receivers = new HashMap<Store.User, List<Receiver>>();
    private static int lastId;

    /** The user's addresses, in the order they were added. */
    public static synchronized List<Receiver> of(Store.User user) {
        return receivers.computeIfAbsent(user, u -> new ArrayList<Receiver>());
    }

    /** The user's address with this id, or null. */
    public static synchronized Receiver find(Store.User user, int id) {
        for (Receiver receiver : of(user)) {
            if (receiver.id == id) {
                return receiver;
            }
        }
        return null;
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.route("/weshop/user/WsCityList", request -> {
            Element parent = region(store, request.param("ParentId"));
            if (parent == null) {
                return Xml.reply(false, "No such region");
            }
            Xml reply = Xml.reply(true, "");
            for (Element city : Store.children(parent, "City")) {
                reply.add("City").attr("id", city.getAttribute("id")).attr("name", city.getAttribute("name"));
            }
            return reply;
        });
        server.route("/weshop/user/WsReceiverList", request -> {
            if (request.user == null) {
                return Xml.reply(false, "Please log in");
            }
            Xml reply = Xml.reply(true, "");
            synchronized (ReceiverRoutes.class) {
                for (Receiver receiver : of(request.user)) {
                    reply.add("Receiver").attr("id", receiver.id).attr("provinceId", receiver.provinceId)
                            .attr("cityId", receiver.cityId).attr("districtId", receiver.districtId)
                            .attr("address", receiver.address).attr("receiverName", receiver.receiverName)
                            .attr("mobileNumber", receiver.mobileNumber).attr("postCode", receiver.postCode)
                            .attr("fullAddress", receiver.fullAddress).attr("isDefault", receiver.isDefault);
                }
            }
            return reply;
        });
        server.route("/weshop/user/WsReceiverAdd", request -> {
            if (request.user == null) {
                return Xml.reply(false, "Please log in");
            }
            Receiver receiver = new Receiver();
            String refused = fill(store, receiver, request);
            if (refused != null) {
                return Xml.reply(false, refused);
            }
            synchronized (ReceiverRoutes.class) {
                receiver.id = ++lastId;
                of(request.user).add(receiver);
                receiver.isDefault |= of(request.user).size() == 1;
                setDefault(request.user, receiver);
            }
            return Xml.reply(true, "Address added").attr("id", receiver.id);
        });
        server.route("/weshop/user/WsReceiverSave", request -> {
            if (request.user == null) {
                return Xml.reply(false, "Please log in");
            }
            Receiver receiver = find(request.user, request.intParam("id", 0));
            if (receiver == null) {
                return Xml.reply(false, "No such address");
            }
            synchronized (ReceiverRoutes.class) {
                String refused = fill(store, receiver, request);
                if (refused != null) {
                    return Xml.reply(false, refused);
                }
                setDefault(request.user, receiver);
            }
            return Xml.reply(true, "Address saved");
        });
    }

    /** Copies the request's fields into the address; the reason when they are refused. */
    private static String fill(Store store, Receiver receiver, Request request) {
        Element province = child(store.section("Regions"), request.param("Province"));
        Element city = province == null ? null : child(province, request.param("City"));
        Element district = city == null ? null : child(city, request.param("District"));
        if (district == null) {
            return "Please choose the region";
        }
        if (request.param("address").isEmpty() || request.param("receiverName").isEmpty()
                || request.param("mobileNumber").isEmpty()) {
            return "Please enter the street address, the receiver name and the mobile number";
        }
        receiver.provinceId = province.getAttribute("id");
        receiver.cityId = city.getAttribute("id");
        receiver.districtId = district.getAttribute("id");
        receiver.address = request.param("address");
        receiver.receiverName = request.param("receiverName");
        receiver.mobileNumber = request.param("mobileNumber");
        receiver.postCode = request.param("postCode");
        receiver.fullAddress = province.getAttribute("name") + " " + city.getAttribute("name") + " "
                + district.getAttribute("name") + " " + receiver.address;
        receiver.isDefault = request.param("IsDefault").equals("true");
        return null;
    }

    /** A default address is the user's only default one. */
    private static void setDefault(Store.User user, Receiver receiver) {
        if (receiver.isDefault) {
            for (Receiver other : of(user)) {
                other.isDefault = other == receiver;
            }
        }
    }

    /** The "Regions" section or a region in it with this id, or null. */
    private static Element region(Store store, String id) {
        Element regions = store.section("Regions");
        NodeList all = regions.getElementsByTagName("City");
        for (int i = 0; i < all.getLength(); i++) {
            if (((Element) all.item(i)).getAttribute("id").equals(id)) {
                return (Element) all.item(i);
            }
        }
        return regions.getAttribute("id").equals(id) ? regions : null;
    }

    private static Element child(Element parent, String id) {
        for (Element city : Store.children(parent, "City")) {
            if (city.getAttribute("id").equals(id)) {
                return city;
            }
        }
        return null;
    }
}
