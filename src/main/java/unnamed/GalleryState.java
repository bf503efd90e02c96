/*
 * Parses a gallery page, either from raw text or from an already parsed root: the header, the
 * paging, and both the picture list and the grid item list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a gallery or favourites list: its header, its pictures (or, for a list shown as a
 * grid, its grid items) and its paging.
 */
public final class GalleryState extends Result {

    /** Which page this is and how many the list has. */
    public static final class Paging implements Serializable {
        public int pageNo;
        public int totalPages;
    }

    public String header;
    public ArrayList<PictureItem> pictures = new ArrayList<PictureItem>();
    public ArrayList<GridItemData> gridItems = new ArrayList<GridItemData>();
    public Paging paging = new Paging();

    public GalleryState(String response) throws Exception {
        // A failure in Response.parse reaches the caller as the declared exception.
        this(Response.parse(response));
    }

    public GalleryState(Response root) {
        super(root);
        header = root.getString("header");
        paging.pageNo = root.getInt("pageNo");
        paging.totalPages = root.getInt("totalPages");
        // Each list is filled from its own child name and kept in response order, so one page may
        // fill either list or both.
        for (Response item : root.getList("Item")) {
            pictures.add(new PictureItem(item));
        }
        for (Response item : root.getList("GridItem")) {
            gridItems.add(new GridItemData(item));
        }
    }
}
