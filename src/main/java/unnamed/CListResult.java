/*
 * Reads one page of a content list from a reply: the page count, then the "Action", "Item" and
 * "Block" nodes in reply order, each into its own list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of a content list: the list's actions, the page's entries (forms), the list's blocks and
 * how many pages the list has.
 */
public final class CListResult extends Result {

    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public ArrayList<FormEntry> forms = new ArrayList<FormEntry>();
    public ArrayList<BlockEntry> blocks = new ArrayList<BlockEntry>();
    /**
     * The count of the whole list, so the caller can tell when the last page has been loaded.
     */
    public int totalPages;

    public CListResult(Response root) {
        super(root);
        totalPages = root.getInt("totalPages");
        for (Response action : root.getList("Action")) {
            actions.add(new ActionItem(action));
        }
        for (Response item : root.getList("Item")) {
            forms.add(new FormEntry(item));
        }
        // Blocks are BlockEntry objects, FormEntry with a block id, kept apart from the plain
        // entries of "Item".
        for (Response block : root.getList("Block")) {
            blocks.add(new BlockEntry(block));
        }
    }
}
