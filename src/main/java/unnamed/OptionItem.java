/*
 * Holds one option-list row: its title and the action code that OptionListAdapter uses both as the
 * row ID and to choose the click handler.
 */
package unnamed;

import cn.ralrotra.client2967037.OptionListActivity;

public final class OptionItem {

    String title = "";
    int actionCode = 0;

    public OptionItem(OptionListActivity activity, String title, int actionCode) {
        this.title = title;
        this.actionCode = actionCode;
    }

}
