/*
 * A FormEntry that also carries the id of its block, read from "blockId".
 */
package unnamed;

/**
 * A block of a content list: a group of entries that loads in place of the list when tapped.
 */
public final class BlockEntry extends FormEntry {

    public String blockId;

    public BlockEntry(Response node) {
        super(node);
        blockId = node.getString("blockId");
    }
}
