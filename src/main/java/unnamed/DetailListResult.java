/*
 * Parses the Body/PageData rows into ListEntry objects and reads the Paging page number, nesting
 * them to match the reply's element path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a detail page's list: its rows, the next page (null on the last) and its number.
 */
public final class DetailListResult extends Result {

    public static final class Body {
        public PageData pageData = new PageData();
    }

    public static final class PageData {
        public List<ListEntry> items = new ArrayList<ListEntry>();
        public String nextPage;
    }

    public static final class Paging {
        public int pageNo;
    }

    public Body body = new Body();
    public Paging paging = new Paging();

    public DetailListResult(Response root) {
        super(root);
        Response pageData = root.getChild("Body").getChild("PageData");
        for (Response row : pageData.getList("Row")) {
            body.pageData.items.add(new ListEntry(row));
        }
        String next = pageData.getString("nextPage");
        // A blank nextPage is stored as null, so a null check alone marks the last page.
        body.pageData.nextPage = next.equals("") ? null : next;
        // Paging is a sibling of Body under the root, not a child of PageData.
        paging.pageNo = root.getChild("Paging").getInt("pageNo");
    }
}
