/*
 * Parses a picture-upload reply, either from raw text via Response.parse or from an already parsed
 * root.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply to a picture upload: the pictures stored, each with its id, and the form field they
 * came under (the path of the picture on the device).
 */
public final class PictureGroup extends Result {

    public List<PictureItem> pictures = new ArrayList<PictureItem>();
    public String field;

    public PictureGroup(String reply) throws Exception {
        // Parse failures come out of this constructor as its declared Exception.
        this(Response.parse(reply));
    }

    public PictureGroup(Response root) {
        super(root);
        for (Response picture : root.getList("Picture")) {
            pictures.add(new PictureItem(picture));
        }
        // field is taken from the one Picture child that getChild returns, not gathered for each
        // picture.
        field = root.getChild("Picture").getString("field");
    }
}
