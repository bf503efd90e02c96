package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page reply: its template and mode, its actions and action groups, the start screen's
 * item and the module page it shows.
 */
public final class MainPage extends Result {

    public int templateId;
    /** "module" for a module page, "web" for a web page at url, "list" for a result list. */
    public String mode;
    public String url;
    public boolean hideAccount;
    public int messageCount;
    public StartItem startItem;
    public List<ActionItem> items = new ArrayList<ActionItem>();
    public List<ActionGroup> groups = new ArrayList<ActionGroup>();
    public PageInfo info;
    /** A notice for the user: its id ("" for none), text, link and date. */
    public String noticeId;
    public String noticeMessage;
    public String noticeUrl;
    public String noticeDate;

    public MainPage(Response root) {
        super(root);
        templateId = root.getInt("templateId");
        mode = root.getString("mode");
        url = root.getString("url");
        hideAccount = root.getBoolean("hideAccount");
        messageCount = root.getInt("messageCount");
        startItem = new StartItem(root.getChild("StartItem"));
        for (Response item : root.getList("Item")) {
            items.add(new ActionItem(item));
        }
        for (Response node : root.getList("Group")) {
            ActionGroup group = new ActionGroup();
            group.id = node.getInt("id");
            group.title = node.getString("title");
            for (Response item : node.getList("Item")) {
                group.items.add(new ActionItem(item));
            }
            groups.add(group);
        }
        info = new PageInfo(root.getChild("PageInfo"));
        Response notice = root.getChild("Notice");
        noticeId = notice.getString("id");
        noticeMessage = notice.getString("message");
        noticeUrl = notice.getString("url");
        noticeDate = notice.getString("date");
    }
}
