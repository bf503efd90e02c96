package stub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Start-up: automatic registration, the home page, and pictures.
 */
public final class StartRoutes {

    /** The push token bound to each user. */
    public static final Map<Store.User, String> pushTokens = new HashMap<Store.User, String>();

    static void register(StubServer server) {
        Store store = server.store;
        Random random = new Random();
        // Creates a user and answers its login string, name and password.
        server.route("/passport/UserRegAuto", request -> {
            Store.User user = store.addUser("user" + (store.users.size() + 1) + request.param("DevName"),
                    Integer.toString(100000 + random.nextInt(900000)));
            return Xml.reply(true, "registered").attr("LoginStr", user.loginStr).attr("UserName", user.name)
                    .attr("Password", user.password);
        });
        // The home page of the data file, for a signed-in user.
        server.route("/content/WsMainPage", request -> {
            if (request.user == null) {
                return Xml.reply(false, "Please log in");
            }
            // The badge of the messages row: the messages other users have sent the user.
            return Xml.reply(true, "").with(store.section("MainPage")).attr("messageCount", MessageRoutes.received(request.user));
        });
        server.route("/weshop/order/WsShopCartListSimple", request -> request.user == null ? Xml.reply(false, "Please log in")
                : Xml.reply(true, "").attr("Count", CartRoutes.lines(request.user).size()));
        server.route("/apns/Bind", request -> {
            if (request.user == null) {
                return Xml.reply(false, "Please log in");
            }
            pushTokens.put(request.user, request.param("TOKEN"));
            return Xml.reply(true, "bound");
        });
        // A picture of the requested size in one colour taken from its name.
        server.route("/img/", request -> png(request.path.hashCode(), request.intParam("w", 64), request.intParam("h", 64)));
    }

    /** A PNG of one colour, at most 400 pixels a side. */
    static byte[] png(int rgb, int width, int height) throws Exception {
        width = Math.min(Math.max(width, 8), 400);
        height = Math.min(Math.max(height == 0 ? width / 2 : height, 8), 400);
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[] { 8, 2, 0, 0, 0 });
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws Exception {
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes("US-ASCII"));
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
