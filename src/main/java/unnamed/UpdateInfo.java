/*
 * The string constructor parses the XML with Response.parse and hands the tree to the node
 * constructor. So a parse error propagates to the caller and no object is made.
 */
package unnamed;

/**
 * Reply of /utility/Update: whether there is a newer version, its size, date and download address.
 */
public final class UpdateInfo extends Result {

    public String appSize;
    public String updateTime;
    public String downloadUrl;

    public UpdateInfo(String xml) throws Exception {
        this(Response.parse(xml));
    }

    public UpdateInfo(Response root) {
        super(root);
        appSize = root.getString("AppSize");
        updateTime = root.getString("UpdateTime");
        downloadUrl = root.getString("DownloadUrl");
    }
}
