/*
 * Holds one mutable public key string, which the constructor stores unchanged.
 */
package unnamed;

/**
 * An option field of a form: the key its checked values are kept under.
 */
public final class OptionEntry {

    public String key;

    public OptionEntry(String key) {
        this.key = key;
    }
}
