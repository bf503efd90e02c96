package unnamed;

/**
 * Marks the last row of a list of blocks as a row that is not a block.
 */
public final class BlockItem {
}
