package unnamed;

import java.util.ArrayList;

/**
 * One page of the user's conversations, the latest first.
 */
public final class LastMessageResult extends Result {

    public ArrayList<MessageItem> items = new ArrayList<MessageItem>();
    public int pageIndex;
    public int pageCount;

    public LastMessageResult(Response root) {
        super(root);
        pageIndex = root.getInt("pageIndex");
        pageCount = root.getInt("pageCount");
        for (Response conversation : root.getList("Conversation")) {
            items.add(new MessageItem(conversation));
        }
    }
}
