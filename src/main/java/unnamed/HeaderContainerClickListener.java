/*
 * Click handler that hides the category panel it was built for.
 */
package unnamed;

import android.view.View;

/**
 * A tap on the shaded area beside the category list closes the panel.
 */
final class HeaderContainerClickListener implements View.OnClickListener {

    private final ShopCategoryPanel panel;

    HeaderContainerClickListener(ShopCategoryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        // Every tap calls hide, whatever state the panel is in.
        panel.hide();
    }
}
