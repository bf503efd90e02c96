/*
 * Click handler for the panel's title view that hides the same panel.
 */
package unnamed;

import android.view.View;

/**
 * A tap on the panel's title closes the panel.
 */
final class HeaderTextClickListener implements View.OnClickListener {

    private final ShopCategoryPanel panel;

    HeaderTextClickListener(ShopCategoryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        panel.hide();
    }
}
