package unnamed;

/**
 * Marks the last cell of a gallery's grid as a cell that is not a grid item.
 */
public final class FooterMarker {
}
