package unnamed;

import java.io.Serializable;

/**
 * One conversation of the list: the other user, the last message and the action that opens the chat.
 */
public final class MessageItem implements Serializable {

    public long userId;
    public String nickname;
    public String avatarUrl;
    public String content;
    public String sendTime;
    public ActionItem action;

    public MessageItem(Response node) {
        userId = node.getLong("userId");
        nickname = node.getString("nickname");
        avatarUrl = node.getString("avatarUrl");
        content = node.getString("content");
        sendTime = node.getString("sendTime");
        action = new ActionItem(node.getChild("Action"));
    }
}
