/*
 * Static request settings shared by the whole app. loginStr and coordinates are mutable statics
 * that getCommonParams reads on every call, so a login or a new location fix changes every later
 * request.
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import android.content.Context;

import cn.ralrotra.client2967037.R;

/**
 * Where the server is and what every request carries. The address comes from the server_url
 * string; the system property "server.url" overrides it.
 */
public final class ServerConfig {

    /** The signed-in user's login string; "" before registration or login. */
    public static String loginStr = "";
    /** The last location fix as "latitude,longitude", or "". */
    public static String coordinates = "";

    /** The extension of the server's pages. */
    public static final String pageExtension = "aspx";

    /** The server's address with the given path appended, without a trailing slash. */
    public static String getBaseUrl(Context context, String path) {
        // The property is read on every call, so setting it at run time affects the next URL. The
        // path is appended as given: base "x" and path "/a" give "x/a".
        String url = System.getProperty("server.url", context.getString(R.string.server_url));
        return url + path;
    }

    /** The parameters every request ends with, each starting with "&". */
    public static String getCommonParams(Context context) {
        // Both values are URL-encoded as UTF-8, so the comma in the coordinates becomes %2C. The
        // version string is added as it stands.
        return "&LoginStr=" + URLEncoder.encode(loginStr, StandardCharsets.UTF_8) + "&Coordinates="
                + URLEncoder.encode(coordinates, StandardCharsets.UTF_8) + "&Ver=" + context.getString(R.string.app_version);
    }
}
