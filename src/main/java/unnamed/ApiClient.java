package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The server's requests that the screens share, the image URLs and the log.
 */
public final class ApiClient {

    private static final String TAG = "ApiClient";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        LogUtil.debug(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }

    /**
     * The URL of a picture at the given size in pixels (0 leaves that side free). A path without a
     * host is on the server.
     */
    public static String getImageUrl(Context context, String url, int width, int height) {
        if (!url.startsWith("http")) {
            url = ServerConfig.getBaseUrl(context, url.startsWith("/") ? url : "/" + url);
        }
        return url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
    }

    public static String getImageUrl(Context context, String url, int width) {
        return getImageUrl(context, url, width, 0);
    }

    public static String getImageUrlForWidth(Context context, String url, int width) {
        return getImageUrl(context, url, width, 0);
    }

    /**
     * What a home web page link asks for: "action:N" the page's action N, "actiongroup:N" the group
     * with id N; http and https links load in place.
     */
    public static UrlAction parseUrl(Context context, String url) {
        UrlAction action = new UrlAction();
        if (url.startsWith("action:")) {
            action.type = UrlActionType.ACTION;
            action.value = url.substring("action:".length());
        } else if (url.startsWith("actiongroup:")) {
            action.type = UrlActionType.ACTIONGROUP;
            action.value = url.substring("actiongroup:".length());
        } else {
            action.passThrough = url.startsWith("http:") || url.startsWith("https:");
        }
        return action;
    }

    // Action forms
    /** Sends an action with its parameters; the server answers with a form, or a submitted form's answer. */
    public static ActionRequest sendAction(Context context, int zid, int actionId, String sourceId, String param,
            ActionItem item, boolean cache) throws Exception {
        return new ActionRequest(HttpUtil.request(context, ServerConfig.getServerUrl(context, "/content/WsAction.")
                + ServerConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID="
                + java.net.URLEncoder.encode(sourceId, "UTF-8") + param + ServerConfig.getCommonParams(context), 0, true, false));
    }
}
