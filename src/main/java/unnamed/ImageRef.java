package unnamed;

import java.io.Serializable;

/**
 * A picture: its URL and the source it belongs to.
 */
public final class ImageRef implements Serializable {

    public String sourceId = "";
    public String url = "";
}
