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

    public static final String pageSuffix = "aspx";
    public static final String pageExtension = pageSuffix;
    public static final String extension = pageSuffix;
    public static final String pageExt = pageSuffix;
    public static final String EXTENSION = pageSuffix;
    public static final String suffix = pageSuffix;

    /** The server's address with the given path appended, without a trailing slash. */
    public static String getBaseUrl(Context context, String path) {
        String url = System.getProperty("server.url", context.getString(R.string.server_url));
        return url + path;
    }

    public static String getServerUrl(Context context, String path) {
        return getBaseUrl(context, path);
    }

    public static String baseUrl(Context context, String path) {
        return getBaseUrl(context, path);
    }

    public static String getHost(Context context, String path) {
        return getBaseUrl(context, path);
    }

    /** The parameters every request ends with, each starting with "&". */
    public static String getCommonParams(Context context) {
        return "&LoginStr=" + URLEncoder.encode(loginStr, StandardCharsets.UTF_8) + "&Coordinates="
                + URLEncoder.encode(coordinates, StandardCharsets.UTF_8) + "&Ver=" + context.getString(R.string.app_version);
    }

    public static String commonParams(Context context) {
        return getCommonParams(context);
    }

    public static String getUrlParams(Context context) {
        return getCommonParams(context);
    }

    public static String getQueryString(Context context) {
        return getCommonParams(context);
    }
}
