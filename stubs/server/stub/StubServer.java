package stub;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the shop's backend, which cannot be had here: a small HTTP server on 127.0.0.1 that
 * keeps its state in memory (the Store) and answers the app's requests in the reply format the app
 * reads (XML: a root element with a StatusInfo child and the payload). Paths are served without
 * their extension, so "/passport/UserRegAuto.aspx" is the route "/passport/UserRegAuto".
 */
public final class StubServer {

    /** One route: computes the reply body from the request and the store. */
    public interface Route {
        Object answer(Request request) throws Exception;
    }

    public final Store store;
    private final HttpServer server;
    private final Map<String, Route> routes = new LinkedHashMap<String, Route>();

    public StubServer(int port) throws Exception {
        store = new Store();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        StartRoutes.register(this);
        ShopRoutes.register(this);
        ReceiverRoutes.register(this);
        ContentRoutes.register(this);
        WebRoutes.register(this);
        AccountRoutes.register(this);
        ActionRoutes.register(this);
        ListRoutes.register(this);
        MessageRoutes.register(this);
        ShopUserRoutes.register(this);
        HomePageRoutes.register(this);
        OrderRoutes.register(this);
        CartRoutes.register(this);
        MyOrderRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app is to use, e.g. http://127.0.0.1:8080. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            Request request = new Request(store, path, exchange.getRequestURI().getRawQuery(), readAll(exchange.getRequestBody()),
                    exchange.getRequestHeaders().getFirst("Content-Type"));
            Route route = routes.get(path.contains(".") && !path.startsWith("/img/") ? path.substring(0, path.lastIndexOf('.')) : path);
            if (route == null && path.startsWith("/img/")) {
                route = routes.get("/img/");
            }
            Object answer = route == null ? null : route.answer(request);
            if (answer == null) {
                send(exchange, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof byte[]) {
                send(exchange, 200, "image/png", (byte[]) answer);
            } else {
                send(exchange, 200, "text/xml; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws Exception {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    /** Runs the server until the process ends: java stub.StubServer [port] (default 8080). */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("stub server at " + server.url());
    }
}
