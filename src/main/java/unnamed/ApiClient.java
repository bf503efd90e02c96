package unnamed;

import java.net.URLEncoder;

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

    // Receiver addresses and city picker

    /** The signed-in user's receiver addresses. */
    public static ReceiverAddress loadReceiverList(Context context) throws Exception {
        return new ReceiverAddress(HttpUtil.request(context, ServerConfig.getServerUrl(context, "/weshop/user/WsReceiverList."
                + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(context)), 0, true, false));
    }

    /** Saves a receiver address under its id, with its default flag. */
    public static EditNumResult saveReceiver(Context context, ReceiverInfo info) throws Exception {
        String url = ServerConfig.getServerUrl(context, "/weshop/user/WsReceiverSave." + ServerConfig.pageExtension + "?id=" + info.id
                + "&Province=" + info.provinceId + "&City=" + info.cityId + "&District=" + info.districtId
                + "&postCode=" + URLEncoder.encode(info.postCode, "UTF-8") + "&address=" + URLEncoder.encode(info.address, "UTF-8")
                + "&receiverName=" + URLEncoder.encode(info.receiverName, "UTF-8")
                + "&mobileNumber=" + URLEncoder.encode(info.mobileNumber, "UTF-8") + "&IsDefault=" + info.isDefault
                + ServerConfig.getCommonParams(context));
        return new EditNumResult(HttpUtil.request(context, url, 0, true, false).getChild("StatusInfo"));
    }

    /** The regions one level below the given one; region 1 holds the provinces. */
    public static CityListInfo loadCityList(Context context, long parentId) throws Exception {
        return new CityListInfo(HttpUtil.request(context, ServerConfig.getServerUrl(context, "/weshop/user/WsCityList."
                + ServerConfig.pageExtension + "?ParentId=" + parentId + ServerConfig.getCommonParams(context)), 0, true, false));
    }

    // Accounts, options, settings and notices (issue 4)

    /** The newest notice after lastId for the background check; its newLastId is 0 when there is none. */
    public static AlarmData checkNew(Context context, long lastId) throws Exception {
        return new AlarmData(HttpUtil.request(context, ServerConfig.getBaseUrl(context, "") + "/utility/CheckNew." + ServerConfig.pageExtension
                + "?LastID=" + lastId + ServerConfig.getCommonParams(context), 0, false, true));
    }
}
