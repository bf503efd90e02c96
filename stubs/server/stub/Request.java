package stub;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One request to the stub server: its query parameters (with those of a posted form), its body, and
 * the user its LoginStr names.
 */
public final class Request {

    public final String path;
    public final Map<String, String> params;
    public final byte[] body;
    public final String contentType;
    /** The signed-in user, or null. */
    public final Store.User user;

    Request(Store store, String path, String query, byte[] body, String contentType) {
        this.path = path;
        this.params = StubServer.parseQuery(query);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(StubServer.parseQuery(new String(body, StandardCharsets.UTF_8)));
        }
        this.body = body;
        this.contentType = contentType;
        this.user = store.userByLogin(param("LoginStr"));
        if (user != null && !param("Coordinates").equals("")) {
            user.coordinates = param("Coordinates");
        }
    }

    /** A parameter, or "" when missing. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public int intParam(String name, int otherwise) {
        String value = param(name);
        return value.equals("") ? otherwise : Integer.parseInt(value);
    }
}
