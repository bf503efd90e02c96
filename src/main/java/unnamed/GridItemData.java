/*
 * A grid cell, parsed exactly like a content list entry.
 */
package unnamed;

/**
 * A cell of a gallery that shows its list as a grid.
 */
public final class GridItemData extends FormEntry {

    public GridItemData(Response node) {
        super(node);
    }
}
