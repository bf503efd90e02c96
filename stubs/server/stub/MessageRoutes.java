package stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Messages between users, kept per pair of users: sending, a conversation's messages newest first
 * in pages, and a user's conversations with their last message. A user's first look at the
 * messages brings the greeting of the data file's "Messages" section from its sender.
 */
public final class MessageRoutes {

    /** One message from one user to another; imageId names a picture of the data file, 0 none. */
    public static final class Message {
        public int id;
        public Store.User from;
        public Store.User to;
        public String text;
        public int imageId;
        public long time;

        boolean between(Store.User one, Store.User other) {
            return (from == one && to == other) || (from == other && to == one);
        }
    }

    private static final List<Message> messages = new ArrayList<Message>();
    private static final Set<Store.User> greeted = new HashSet<Store.User>();
    private static int lastId;

    /** Stores a message sent at the given time (milliseconds). */
    public static synchronized Message send(Store.User from, Store.User to, String text, int imageId, long time) {
        Message message = new Message();
        message.id = ++lastId;
        message.from = from;
        message.to = to;
        message.text = text;
        message.imageId = imageId;
        message.time = time;
        messages.add(message);
        return message;
    }

    /** The number of messages other users have sent the user. */
    static synchronized int received(Store.User user) {
        int count = 0;
        for (Message message : messages) {
            count += message.to == user && message.from != user ? 1 : 0;
        }
        return count;
    }

    /** The messages between two users, newest first. */
    static synchronized List<Message> between(Store.User one, Store.User other) {
        List<Message> list = new ArrayList<Message>();
        for (Message message : messages) {
            if (message.between(one, other)) {
                list.add(message);
            }
        }
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    static void register(StubServer server) {
        Store store = server.store;
        Element section = store.section("Messages");
        server.route("/weshop/user/WsMsgAdd", request -> {
            Store.User to = partner(store, request);
            if (request.user == null || to == null) {
                return Xml.reply(false, request.user == null ? "Please log in" : "No such user");
            }
            if (request.param("Msg").trim().equals("")) {
                return Xml.reply(false, "Please enter a message");
            }
            Message message = send(request.user, to, request.param("Msg").trim(), 0, System.currentTimeMillis());
            return Xml.reply(true, "").add(xml(message, request.user));
        });
        server.route("/weshop/user/WsMsgList", request -> {
            Store.User to = partner(store, request);
            if (request.user == null || to == null) {
                return Xml.reply(false, request.user == null ? "Please log in" : "No such user");
            }
            greet(store, section, request.user);
            List<Message> page = page(between(request.user, to), request);
            Xml reply = paged(request, between(request.user, to).size());
            Set<String> images = new HashSet<String>();
            for (Message message : page) {
                reply.add(xml(message, request.user));
                images.add(Integer.toString(message.imageId));
            }
            for (Element image : Store.children(section, "Image")) {
                if (images.contains(image.getAttribute("id"))) {
                    reply.add(Xml.of(image));
                }
            }
            return reply;
        });
        server.route("/weshop/user/WsMsgLast", request -> {
            if (request.user == null) {
                return Xml.reply(false, "Please log in");
            }
            greet(store, section, request.user);
            Map<Store.User, Message> last = new LinkedHashMap<Store.User, Message>();
            synchronized (MessageRoutes.class) {
                List<Message> latestFirst = new ArrayList<Message>(messages);
                latestFirst.sort((a, b) -> Long.compare(b.time, a.time));
                for (Message message : latestFirst) {
                    if (message.from == request.user || message.to == request.user) {
                        last.putIfAbsent(message.from == request.user ? message.to : message.from, message);
                    }
                }
            }
            List<Message> page = page(new ArrayList<Message>(last.values()), request);
            Xml reply = paged(request, last.size());
            for (Message message : page) {
                Store.User other = message.from == request.user ? message.to : message.from;
                reply.add("Conversation").attr("userId", other.id).attr("nickname", other.name)
                        .attr("avatarUrl", "/img/avatar" + other.id + ".png")
                        .attr("content", message.text).attr("sendTime", format(message.time))
                        .add("Action").attr("type", 240).attr("title", other.name).attr("actionParam", "&toUID=" + other.id);
            }
            return reply;
        });
    }

    /** The user that toUID names. */
    private static Store.User partner(Store store, Request request) {
        synchronized (store) {
            for (Store.User user : store.users) {
                if (Integer.toString(user.id).equals(request.param("toUID"))) {
                    return user;
                }
            }
        }
        return null;
    }

    /** The page that PageIndex and PageSize ask for. */
    private static List<Message> page(List<Message> all, Request request) {
        int size = request.intParam("PageSize", 10);
        int from = Math.min((request.intParam("PageIndex", 1) - 1) * size, all.size());
        return all.subList(from, Math.min(from + size, all.size()));
    }

    /** A reply with the page's index and the number of pages. */
    private static Xml paged(Request request, int total) {
        int size = request.intParam("PageSize", 10);
        return Xml.reply(true, "").attr("pageIndex", request.intParam("PageIndex", 1))
                .attr("pageCount", Math.max(1, (total + size - 1) / size));
    }

    private static Xml xml(Message message, Store.User reader) {
        return new Xml("Message").attr("id", message.id).attr("userId", message.from.id).attr("nickname", message.from.name)
                .attr("avatarUrl", "/img/avatar" + message.from.id + ".png").attr("isSelf", message.from == reader)
                .attr("sendTime", format(message.time)).attr("content", message.text).attr("imageId", message.imageId);
    }

    static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(time));
    }

    /** Gives the user the data file's greeting once, from its sender (a user made when first needed). */
    private static void greet(Store store, Element section, Store.User user) {
        synchronized (MessageRoutes.class) {
            if (!greeted.add(user)) {
                return;
            }
        }
        Store.User shop;
        synchronized (store) {
            shop = store.userByName(section.getAttribute("from"));
            if (shop == null) {
                shop = store.addUser(section.getAttribute("from"), "");
            }
        }
        long now = System.currentTimeMillis();
        for (Element message : Store.children(section, "Message")) {
            String imageId = message.getAttribute("imageId");
            send(shop, user, message.getAttribute("text"), imageId.equals("") ? 0 : Integer.parseInt(imageId),
                    now - Long.parseLong(message.getAttribute("minutesAgo")) * 60000);
        }
    }
}
