/*
 * Describes one server action and reads it from a response node. ActionLauncher routes on its
 * type, and encode turns the addressing fields into a query string for sharing.
 */
package unnamed;

import java.io.Serializable;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * One action the server offers: what kind of screen it opens (type), the content it addresses
 * (zid, actionId, sourceId, moduleId) and the parameters it passes on.
 */
public final class ActionItem implements Serializable {

    public int type;
    public int viewType;
    public int zid;
    public int actionId;
    public int moduleId;
    public String sourceId = "";
    public String actionParam = "";
    /** The block of a list that the action shows; "" for the whole list. */
    public String blockId = "";
    public String title = "";
    public String icon = "";
    public int iconType;
    public boolean keepHistory = true;
    public boolean isDefault;
    public boolean selected;
    public boolean confirmed;
    /** What a module page item links to, for its picture; null for plain actions. */
    public PageContent content;
    /** The pay types a pay action offers, separated by commas. */
    public String payTypeList = "";
    /** Whether a review is posted as a comment rather than finishing its order. */
    public boolean useApi;

    public ActionItem() {
    }

    public ActionItem(Response node) {
        type = node.getInt("type");
        viewType = node.getInt("viewType");
        zid = node.getInt("zid");
        actionId = node.getInt("actionId");
        moduleId = node.getInt("moduleId");
        sourceId = node.getString("sourceId");
        actionParam = node.getString("actionParam");
        title = node.getString("title");
        icon = node.getString("icon");
        iconType = node.getInt("iconType");
        // True unless the server sends exactly "false", so a missing value keeps history;
        // ActionLauncher sets no-history only when this is false.
        keepHistory = !node.getString("keepHistory").equals("false");
        isDefault = node.getBoolean("isDefault");
        payTypeList = node.getString("payTypeList");
        useApi = node.getBoolean("useApi");
        // Content is parsed only when the node has at least one Content child; otherwise content
        // stays null.
        if (node.getList("Content").size() > 0) {
            content = new PageContent(node.getChild("Content"));
        }
    }

    /** The action as query parameters, which the share request sends as one parameter. */
    public String encode() {
        // Only type, zid, actionId, sourceId and actionParam go in, with the two strings
        // URL-encoded: type 3, zid 7, actionId 0 and sourceId "a b" give
        // "type=3&zid=7&actionId=0&sourceId=a+b&actionParam=".
        return "type=" + type + "&zid=" + zid + "&actionId=" + actionId + "&sourceId="
                + URLEncoder.encode(sourceId, StandardCharsets.UTF_8) + "&actionParam="
                + URLEncoder.encode(actionParam, StandardCharsets.UTF_8);
    }
}
