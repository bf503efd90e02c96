package unnamed;

import cn.ralrotra.client2967037.view.BaseMenuBar;

/**
 * Holds a menu bar, and gives its menu button the listener that tells the bar's listener.
 */
public final class MenuBarHolder {

    final BaseMenuBar menuBar;

    public MenuBarHolder(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
        menuBar.menuButton.setOnClickListener(new MenuBarClickListener(this));
    }
}
