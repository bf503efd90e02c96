/*
 * Builds every server request the screens share and turns each reply into its result class. URLs
 * are assembled from ServerConfig's base URL, a path ending in its page extension, the query, and
 * the common parameters last. Every request goes through HttpUtil.request, and the Response it
 * returns is passed straight to a result constructor. Caller-supplied query fragments are appended
 * unencoded, so they must already be URL-safe and start with "&" where they follow other
 * parameters. Free text and source ids are encoded with UTF-8. Small helpers also handle logging,
 * picture URLs and parsing home page links.
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import android.content.Context;
import android.util.Log;

/**
 * The server's requests that the screens share, the image URLs and the log.
 */
public final class ApiClient {

    /**
     * The tag used by the one-argument log; the other logging methods take the caller's tag.
     */
    private static final String TAG = "ApiClient";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * Unlike its neighbours, this goes through LogUtil rather than calling android.util.Log
     * directly.
     */
    public static void debug(String tag, String message) {
        LogUtil.debug(tag, message);
    }

    public static void error(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }

    /**
     * The URL of a picture at the given size in pixels (0 leaves that side free). A path without a
     * host is on the server.
     */
    public static String getImageUrl(Context context, String url, int width, int height) {
        // The "http" prefix also matches https. A relative path gets a leading slash and is then
        // resolved by the base URL, so "img/a.jpg" and "/img/a.jpg" give the same result. A null
        // url throws NullPointerException here.
        if (!url.startsWith("http")) {
            url = ServerConfig.getBaseUrl(context, url.startsWith("/") ? url : "/" + url);
        }
        // Appends with "&" when a query is already present. For example, width 100 on a URL
        // without "?" adds "?w=100&h=0". A 0 is still sent as "w=0" or "h=0".
        return url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
    }

    public static String getImageUrl(Context context, String url, int width) {
        // Passes height 0, which leaves the height free.
        return getImageUrl(context, url, width, 0);
    }

    /**
     * What a home web page link asks for: "action:N" the page's action N, "actiongroup:N" the group
     * with id N; http and https links load in place.
     */
    public static UrlAction parseUrl(Context context, String url) {
        UrlAction action = new UrlAction();
        // The checks cannot collide, because "actiongroup:" does not start with "action:". The
        // value is the raw text after the prefix, so "action:12" gives the string "12", unparsed.
        if (url.startsWith("action:")) {
            action.type = UrlActionType.ACTION;
            action.value = url.substring("action:".length());
        } else if (url.startsWith("actiongroup:")) {
            action.type = UrlActionType.ACTIONGROUP;
            action.value = url.substring("actiongroup:".length());
        } else {
            // For any other link the type is left as UrlAction sets it, and passThrough is true
            // only for http: and https: links.
            action.passThrough = url.startsWith("http:") || url.startsWith("https:");
        }
        return action;
    }

    // Receiver addresses and city picker

    /** The signed-in user's receiver addresses. */
    public static ReceiverAddress loadReceiverList(Context context) throws Exception {
        // The query holds only the common parameters, placed straight after "?".
        return new ReceiverAddress(HttpUtil.request(context, ServerConfig.getBaseUrl(context, "/weshop/user/WsReceiverList."
                + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(context)), 0, true, false));
    }

    /** Saves a receiver address under its id, with its default flag. */
    public static EditNumResult saveReceiver(Context context, ReceiverInfo info) throws Exception {
        // Text fields use the charset-name overload of URLEncoder, which declares a checked
        // UnsupportedEncodingException, and any null field throws NullPointerException. Ids and
        // the default flag are appended as they are.
        String url = ServerConfig.getBaseUrl(context, "/weshop/user/WsReceiverSave." + ServerConfig.pageExtension + "?id=" + info.id
                + "&Province=" + info.provinceId + "&City=" + info.cityId + "&District=" + info.districtId
                + "&postCode=" + URLEncoder.encode(info.postCode, "UTF-8") + "&address=" + URLEncoder.encode(info.address, "UTF-8")
                + "&receiverName=" + URLEncoder.encode(info.receiverName, "UTF-8")
                + "&mobileNumber=" + URLEncoder.encode(info.mobileNumber, "UTF-8") + "&IsDefault=" + info.isDefault
                + ServerConfig.getCommonParams(context));
        // The status is read from the reply's StatusInfo child, not from its root.
        return new EditNumResult(HttpUtil.request(context, url, 0, true, false).getChild("StatusInfo"));
    }

    /** The regions one level below the given one; region 1 holds the provinces. */
    public static CityListInfo loadCityList(Context context, long parentId) throws Exception {
        // The parent id is sent as a decimal number; 1 returns the provinces, and each returned id
        // can be passed back to get the next level down.
        return new CityListInfo(HttpUtil.request(context, ServerConfig.getBaseUrl(context, "/weshop/user/WsCityList."
                + ServerConfig.pageExtension + "?ParentId=" + parentId + ServerConfig.getCommonParams(context)), 0, true, false));
    }

    // Content pages: a page's HTML, a page of its list's rows, module pages.

    /**
     * A content page at a width (its pictures are scaled to it unless noOptimize is 1). The two
     * strings that every caller leaves empty are not sent.
     */
    public static HtmlPageInfo fetchHtmlPage(Context context, int zid, int actionId, String sourceId, String param, int pageNo,
            int noOptimize, String unused1, String unused2, int width, ActionItem item, boolean cache) throws Exception {
        // The base URL is built from the path prefix only, and the rest is concatenated after it.
        // The param is appended raw, so it must be empty or start with "&". The caller's cache
        // flag is forwarded where most requests here pass true.
        return new HtmlPageInfo(HttpUtil.request(context, ServerConfig.getBaseUrl(context, "/content/WsHtmlPage.")
                + ServerConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + URLEncoder.encode(sourceId, "UTF-8")
                + param + "&PageNo=" + pageNo + "&NoOptimize=" + noOptimize + "&Width=" + width
                + ServerConfig.getCommonParams(context), 0, cache, false));
    }

    /** A page of a detail page's list; the query is the list's actionParam. */
    public static DetailListResult loadList(Context context, String query, int page, boolean cache) throws Exception {
        // The query is appended raw after PageNo, so it must start with "&".
        return new DetailListResult(HttpUtil.request(context, ServerConfig.getBaseUrl(context, "/content/WsDetailList.")
                + ServerConfig.pageExtension + "?PageNo=" + page + query + ServerConfig.getCommonParams(context), 0, cache, false));
    }

    public static ModulePage fetchModulePage(Context context, int moduleId, String param) throws Exception {
        // The param is appended raw after the module id, so it must be empty or start with "&".
        return new ModulePage(HttpUtil.request(context, ServerConfig.getBaseUrl(context, "/content/WsModulePage.")
                + ServerConfig.pageExtension + "?ModuleID=" + moduleId + param + ServerConfig.getCommonParams(context), 0, true, false));
    }

    // Web screens: what HtmlModeActivity and PhoneGap show around the page of an action.
    public static HtmlModePage getHtmlModePage(Context context, ActionItem item) throws Exception {
        // Makes the same request as getSplashConfig; only the class that reads the reply differs.
        return new HtmlModePage(HttpUtil.request(context, webScreenUrl(context, item), 0, true, false));
    }

    /** The splash, with its picture's path made a URL. */
    public static SplashConfig getSplashConfig(Context context, ActionItem item) throws Exception {
        SplashConfig config = new SplashConfig(HttpUtil.request(context, webScreenUrl(context, item), 0, true, false));
        // Resolves a relative picture path against the server and appends "w=0&h=0" (or
        // "?w=0&h=0"). A null imageUrl from the reply would throw here.
        config.imageUrl = getImageUrl(context, config.imageUrl, 0, 0);
        return config;
    }

    private static String webScreenUrl(Context context, ActionItem item) {
        // Only the zone and action ids of the item are sent; its source id and actionParam are
        // not.
        return ServerConfig.getBaseUrl(context, "/content/WsWebScreen." + ServerConfig.pageExtension + "?ZID=" + item.zid
                + "&ActionID=" + item.actionId) + ServerConfig.getCommonParams(context);
    }

    // Accounts, options, settings and notices

    /** The newest notice after lastId for the background check; its newLastId is 0 when there is none. */
    public static AlarmData checkNew(Context context, long lastId) throws Exception {
        // Asks for the base URL of an empty path and appends the path afterwards. This is the only
        // request here that passes false, true as HttpUtil.request's last two arguments.
        return new AlarmData(HttpUtil.request(context, ServerConfig.getBaseUrl(context, "") + "/utility/CheckNew." + ServerConfig.pageExtension
                + "?LastID=" + lastId + ServerConfig.getCommonParams(context), 0, false, true));
    }

    // Action forms
    /** Sends an action with its parameters; the server answers with a form, or a submitted form's answer. */
    public static ActionRequest sendAction(Context context, int zid, int actionId, String sourceId, String param,
            ActionItem item, boolean cache) throws Exception {
        // Only the source id is encoded; the param goes in raw and must be empty or start with
        // "&".
        return new ActionRequest(HttpUtil.request(context, ServerConfig.getBaseUrl(context, "/content/WsAction.")
                + ServerConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID="
                + URLEncoder.encode(sourceId, "UTF-8") + param + ServerConfig.getCommonParams(context), 0, true, false));
    }

    // Content lists

    /** The parameters that name an action's list: its zone, action and source, and its own. */
    public static String listQuery(ActionItem item) {
        // The StandardCharsets overload declares no checked exception, so this method needs no
        // throws clause. For example, zid 3, action 7, source "a b" and actionParam "&X=1" give
        // "&ZID=3&ActionID=7&SourceID=a+b&X=1".
        return "&ZID=" + item.zid + "&ActionID=" + item.actionId + "&SourceID="
                + URLEncoder.encode(item.sourceId, StandardCharsets.UTF_8) + item.actionParam;
    }

    /** A page of the list at the path; a page size of 0 leaves it to the server. */
    public static CListResult loadList(Context context, String path, String unused, int page, int pageSize, String query)
            throws Exception {
        // Shares listUrl with fetchList, so both send the same URL shape and differ only in the
        // class that reads the reply.
        return new CListResult(HttpUtil.request(context, listUrl(context, path, page, pageSize, query), 0, true, false));
    }

    /** A page of a grid list, of the block the request names. */
    public static CListResult fetchGridPage(Context context, ActionItem request, String unused, int page, int pageSize,
            String extra) throws Exception {
        // For example, block 5 with an empty extra sends "&BlockID=5" to /content/WsCList.
        return loadList(context, "/content/WsCList", unused, page, pageSize, "&BlockID=" + request.blockId + extra);
    }

    /** A page of pictures of the list at the path. */
    public static GalleryState fetchList(Context context, String path, String unused, int page, int pageSize, String param)
            throws Exception {
        // The same paged URL as loadList, read as a page of pictures.
        return new GalleryState(HttpUtil.request(context, listUrl(context, path, page, pageSize, param), 0, true, false));
    }

    private static String listUrl(Context context, String path, int page, int pageSize, String query) {
        // For example, path "/content/WsCList", page 2, size 20 and query "&BlockID=5" give
        // "/content/WsCList.<ext>?CurrentPage=2&PageSize=20&BlockID=5" plus the common parameters,
        // all passed to getBaseUrl as one path.
        return ServerConfig.getBaseUrl(context, path + "." + ServerConfig.pageExtension + "?CurrentPage=" + page + "&PageSize="
                + pageSize + query + ServerConfig.getCommonParams(context));
    }

    // Messages

    /** One page of the conversation that the query names ("&toUID=N"), its newest messages first. */
    public static MessageResult getMessageHistory(Context context, String queryString, int pageSize, int pageIndex) throws Exception {
        // The query follows "?" directly, so a query of "&toUID=N" sends "?&toUID=N".
        MessageResult result = new MessageResult(HttpUtil.request(context, ServerConfig.getBaseUrl(context, "/weshop/user/WsMsgList."
                + ServerConfig.pageExtension + "?" + queryString + "&PageSize=" + pageSize + "&PageIndex=" + pageIndex
                + ServerConfig.getCommonParams(context)), 0, true, false));
        // Stored on the result so the conversation's query stays with the page that was fetched.
        result.queryString = queryString;
        return result;
    }

    public static MessageResult postMessage(Context context, String queryString, int pageSize, int pageIndex) throws Exception {
        // Sends exactly the same request as getMessageHistory; no message text is sent from here.
        return getMessageHistory(context, queryString, pageSize, pageIndex);
    }

    /** One page of the signed-in user's conversations, the latest first. */
    public static LastMessageResult getLastMessages(Context context, int pageSize, int pageIndex) throws Exception {
        // Paged by PageIndex and PageSize, like the conversation history.
        return new LastMessageResult(HttpUtil.request(context, ServerConfig.getBaseUrl(context, "/weshop/user/WsMsgLast."
                + ServerConfig.pageExtension + "?PageSize=" + pageSize + "&PageIndex=" + pageIndex
                + ServerConfig.getCommonParams(context)), 0, true, false));
    }

    // Shop home and product page

    /** A request of the shop's area: the path, its extension, the query and the common parameters. */
    private static Response requestShop(Context context, String path, String query) throws Exception {
        // The query follows "?" directly. An empty query, as the cart list sends, gives
        // "<path>.<ext>?" followed by the common parameters.
        return HttpUtil.request(context, ServerConfig.getBaseUrl(context, "") + path + "." + ServerConfig.pageExtension + "?" + query
                + ServerConfig.getCommonParams(context), 0, true, false);
    }

    private static String encode(String text) {
        // Uses the StandardCharsets overload, so no checked exception is declared; null text
        // throws NullPointerException.
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    /** The shop's products of a category (0 for all) whose title or description holds the keyword. */
    public static ShopHomeResult getProducts(Context context, String shopParam, long categoryId, String keyword, String sort)
            throws Exception {
        // The shop parameter comes first, straight after "?", and is sent raw. The keyword and
        // sort are encoded, so an empty keyword sends "Keyword=".
        return new ShopHomeResult(requestShop(context, "/weshop/shop/WsItemList", shopParam + "&CategoryId=" + categoryId
                + "&Keyword=" + encode(keyword) + "&Sort=" + encode(sort)));
    }

    /** What a product page shows, for the product its action parameter names. */
    public static PageState getItemDetail(Context context, String actionParam) throws Exception {
        // The action parameter makes up the whole query, unchanged.
        return new PageState(requestShop(context, "/weshop/item/WsItemDetail", actionParam));
    }

    public static FavoriteResult removeFavorite(Context context, long itemId, long groupId) throws Exception {
        // Only numbers are sent, so nothing needs encoding.
        return new FavoriteResult(requestShop(context, "/weshop/item/WsUserFavDel", "ItemId=" + itemId + "&gid=" + groupId));
    }

    /** Posts a comment on a product; a reply names the comment it answers and that one's thread. */
    public static SubmitResult postComment(Context context, long itemId, String content, long parentId, long commentId, long shopId,
            String picIds, String session) throws Exception {
        // The content, picture ids and session are encoded; the ids are sent as decimal numbers.
        return new SubmitResult(requestShop(context, "/weshop/item/WsCommentSubmit", "ItemId=" + itemId + "&Content="
                + encode(content) + "&ParentId=" + parentId + "&CommentId=" + commentId + "&ShopId=" + shopId + "&PicIds="
                + encode(picIds) + "&Session=" + encode(session)));
    }

    /** Deletes the user's own comment. */
    public static EditNumResult deleteComment(Context context, long commentId) throws Exception {
        // As with saveReceiver, the status comes from the StatusInfo child.
        return new EditNumResult(requestShop(context, "/weshop/item/WsCommentDel", "CommentId=" + commentId).getChild("StatusInfo"));
    }

    // Shop login and the account page

    /** The account page of the user signed in to the shop, with the member row. */
    public static UserInfoResult getUserInfo(Context context) throws Exception {
        // The query holds only the common parameters after "?".
        return new UserInfoResult(HttpUtil.request(context, ServerConfig.getBaseUrl(context, "/weshop/user/WsUserInfo.")
                + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(context), 0, true, false));
    }

    // Comment list

    /** A page of the comments of the product that the parameters name ("&ItemId=N&ShopId=M"). */
    public static CommentListResult getCommentList(Context context, String params, int page, int pageSize) throws Exception {
        // The params are appended raw after PageSize, so they must start with "&".
        return new CommentListResult(requestShop(context, "/weshop/item/WsCommentList", "CurrentPage=" + page + "&PageSize="
                + pageSize + params));
    }

    /** The same page of the approval list, whose rows carry their approval counts. */
    public static CommentListResult getApprovalCommentList(Context context, String params, int page, int pageSize)
            throws Exception {
        // Sends the same query as getCommentList to a different path, and is read by the same
        // result class.
        return new CommentListResult(requestShop(context, "/weshop/item/WsCommentApprovalList", "CurrentPage=" + page
                + "&PageSize=" + pageSize + params));
    }

    // A user's home page and the friends' feed

    /** A page of the friends' feed. */
    public static FriendDynamicResult fetchFriendDynamic(Context context, int pageIndex, int pageSize) throws Exception {
        // Paged by PageIndex and PageSize; no user is named, so the signed-in user is implied by
        // the common parameters.
        return new FriendDynamicResult(HttpUtil.request(context, ServerConfig.getBaseUrl(context, "/weshop/user/WsFriendDynamicList.")
                + ServerConfig.pageExtension + "?PageIndex=" + pageIndex + "&PageSize=" + pageSize
                + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** A page of a user's home page; the query names the user and the list ("&hpUid=N&kid=K"). */
    public static HomePageResult fetchHomePage(Context context, String query, int pageIndex, int pageSize) throws Exception {
        // The query is appended raw after PageSize and must start with "&".
        return new HomePageResult(HttpUtil.request(context, ServerConfig.getBaseUrl(context, "/weshop/user/WsUserHomePage.")
                + ServerConfig.pageExtension + "?PageIndex=" + pageIndex + "&PageSize=" + pageSize + query
                + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** The signed-in user follows the user the command names. */
    public static ApiResponse follow(Context context, String command) throws Exception {
        // The command is the whole query before the common parameters and is sent unencoded.
        return new ApiResponse(HttpUtil.request(context, ServerConfig.getBaseUrl(context, "/weshop/user/WsUserFollowAdd.")
                + ServerConfig.pageExtension + "?" + command + ServerConfig.getCommonParams(context), 0, true, false));
    }

    /** The signed-in user no longer follows the user. */
    public static ApiResponse unfollow(Context context, long userId) throws Exception {
        // The user to unfollow is sent as hpUid, the name fetchHomePage's query also uses.
        return new ApiResponse(HttpUtil.request(context, ServerConfig.getBaseUrl(context, "/weshop/user/WsUserFollowDel.")
                + ServerConfig.pageExtension + "?hpUid=" + userId + ServerConfig.getCommonParams(context), 0, true, false));
    }

    // Buy now and payment

    /** The delivery (and discount) of buying a count of a SKU from the shop for the receiver. */
    public static OrderResponse fetchOrderInfo(Context context, long shopId, int count, long receiverId, long skuId) throws Exception {
        // Every value is a number and is sent as it is.
        return new OrderResponse(requestShop(context, "/weshop/order/WsOrderPriceInfo", "ShopId=" + shopId + "&BuyCount=" + count
                + "&ReceiverId=" + receiverId + "&SkuId=" + skuId));
    }

    /** What paying the trades (ids separated by commas) to the payee asks of the payment service. */
    public static PayInfo getPayInfo(Context context, String tids, long toUid) throws Exception {
        // The trade ids are not encoded, so their commas reach the server as written.
        return new PayInfo(requestShop(context, "/weshop/order/WsOrderPay", "TIDs=" + tids + "&toUID=" + toUid));
    }

    // Cart and settlement

    /** The user's cart: its lines by store. */
    public static ShopCartResult getShopCart(Context context) throws Exception {
        // An empty query, so only the common parameters follow "?".
        return new ShopCartResult(requestShop(context, "/weshop/order/WsShopCartList", ""));
    }

    /** Puts the product of the parameters ("&ItemId=N") in the cart, or one more of it. */
    public static CartSimpleResult addToCart(Context context, String actionParam) throws Exception {
        // The action parameter is the whole query, so "&ItemId=N" sends "?&ItemId=N".
        return new CartSimpleResult(requestShop(context, "/weshop/order/WsShopCartAdd", actionParam));
    }

    /** The settlement of the cart lines ("1,2") for the receiver (0: the default one). */
    public static OrderCartResult getOrderCart(Context context, String cartId, long receiverId) throws Exception {
        // The cart ids are sent raw, commas included.
        return new OrderCartResult(requestShop(context, "/weshop/order/WsOrderCartInfo", "CartID=" + cartId + "&ReceiverId="
                + receiverId));
    }

    // My orders, logistics and review

    /** A page of the user's orders of the status that the filter names ("FilterType=N", 0 for all). */
    public static OrderData getOrderList(Context context, String filter, int page, int pageSize) throws Exception {
        // The filter comes first, straight after "?", followed by the paging parameters.
        return new OrderData(requestShop(context, "/weshop/order/WsOrderList", filter + "&PageIndex=" + page + "&PageSize="
                + pageSize));
    }

    /** The logistics of an order ("&OID=N") or of one of its shipments ("&OID=N&Shipment=K"). */
    public static LogisticsResponse getLogistics(Context context, String params) throws Exception {
        // The params make up the whole query, unchanged.
        return new LogisticsResponse(requestShop(context, "/weshop/order/WsOrderLogistics", params));
    }

}
