package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A content page: its title, info line, picture, original URL and HTML, and the row lists a
 * detail page shows (each an action whose title names the list and whose actionParam is its query).
 */
public final class HtmlPageInfo extends Result {

    /** The page's HTML. */
    public static final class Detail implements Serializable {
        public String html;
    }

    public String title;
    public String info;
    public String imageUrl;
    /** The address the page was taken from, or "". */
    public String orgUrl;
    public Detail detail = new Detail();
    public List<ActionItem> lists = new ArrayList<ActionItem>();

    public HtmlPageInfo(Response root) {
        super(root);
        title = root.getString("title");
        info = root.getString("info");
        imageUrl = root.getString("imageUrl");
        orgUrl = root.getString("orgUrl");
        detail.html = root.getString("Detail");
        for (Response list : root.getList("List")) {
            lists.add(new ActionItem(list));
        }
    }
}
