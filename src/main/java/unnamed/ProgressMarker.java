package unnamed;

/**
 * Marks the last cell of a gallery's pictures as a cell that is not a picture.
 */
public final class ProgressMarker {
}
