/*
 * Plain holder of an option key and its values string; the ActionView argument is not stored.
 */
package unnamed;

import cn.ralrotra.client2967037.view.ActionView;

/**
 * The checked values of one option field, as one comma-terminated string ("a,b,").
 */
public final class Selection {

    public String key;
    public String values;

    public Selection(ActionView view, String key, String values) {
        this.key = key;
        this.values = values;
    }
}
