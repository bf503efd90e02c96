/*
 * Single-method callback: implementers get only the new int, never the previous value.
 */
package unnamed;

/**
 * Told of each new value a count picker takes.
 */
public interface OnChangeListener {

    void onChange(int value);
}
