/*
 * Holds one chat message, read field by field from its node, or built empty and then filled in by
 * hand.
 */
package unnamed;

import java.io.Serializable;

/**
 * One message of a chat. Id 0 is the row that loads older messages; a blank sendTime hides the
 * time; imageId names a picture of the conversation (0 for none).
 */
public final class ChatMessage implements Serializable {

    public long id;
    public long userId;
    public String sendTime;
    public boolean isSelf;
    public String avatarUrl;
    public String nickname;
    public String content;
    public long imageId;

    /**
     * An empty message has id 0, imageId 0 and null texts, which matches the row that loads older
     * messages.
     */
    public ChatMessage() {
    }

    public ChatMessage(Response node) {
        id = node.getLong("id");
        userId = node.getLong("userId");
        sendTime = node.getString("sendTime");
        isSelf = node.getBoolean("isSelf");
        avatarUrl = node.getString("avatarUrl");
        nickname = node.getString("nickname");
        content = node.getString("content");
        imageId = node.getLong("imageId");
    }
}
