package unnamed;

/**
 * Marks the last row of a list of entries as a row that is not an entry.
 */
public final class FormItem {
}
