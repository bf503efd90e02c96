package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a conversation: its messages newest first, the pictures they show, and the query
 * that names the conversation ("&toUID=N").
 */
public final class MessageResult extends Result {

    /** Which page this is, and how many there are. */
    public static final class Paging implements Serializable {
        public int pageIndex;
        public int pageCount;
    }

    public String queryString;
    public ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
    public ArrayList<ChatImageItem> images = new ArrayList<ChatImageItem>();
    public Paging paging = new Paging();

    public MessageResult(Response root) {
        super(root);
        paging.pageIndex = root.getInt("pageIndex");
        paging.pageCount = root.getInt("pageCount");
        for (Response message : root.getList("Message")) {
            messages.add(new ChatMessage(message));
        }
        for (Response image : root.getList("Image")) {
            images.add(new ChatImageItem(image));
        }
    }
}
