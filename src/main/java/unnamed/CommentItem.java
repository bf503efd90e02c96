/*
 * Parses one comment node into plain fields, including a list of picture references built from its
 * "Image" children.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment on a product: its author, text and pictures, the comment it replies to, how many
 * approved it, and whether the signed-in user may delete it.
 */
public final class CommentItem implements Serializable {

    public long id;
    public long parentId;
    public long userId;
    public String avatarUrl;
    public String userName;
    public int userLevel;
    public String time;
    public String content;
    public ArrayList<ImageRef> images = new ArrayList<ImageRef>();
    public boolean removable;
    public int approvalCount;

    public CommentItem(Response node) {
        id = node.getLong("id");
        parentId = node.getLong("parentId");
        userId = node.getLong("userId");
        avatarUrl = node.getString("avatarUrl");
        userName = node.getString("userName");
        userLevel = node.getInt("userLevel");
        time = node.getString("time");
        content = node.getString("content");
        // Each "Image" child becomes an ImageRef holding its url and sourceId; a comment without
        // pictures keeps an empty list.
        for (Response image : node.getList("Image")) {
            ImageRef ref = new ImageRef();
            ref.url = image.getString("url");
            ref.sourceId = image.getString("sourceId");
            images.add(ref);
        }
        // Whether the comment can be deleted comes from the server for each comment; this code
        // does not compare userId with anything.
        removable = node.getBoolean("removable");
        // The approval count is taken as sent, with no local adjustment.
        approvalCount = node.getInt("approvalCount");
    }
}
