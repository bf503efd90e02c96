/*
 * One class serves two uses: as an item listener it ignores the stored item, and as a click
 * listener it uses only that item.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the action a module item links to: a tapped row of a module's adapter, or the module's
 * single picture.
 */
public final class PageItemClickListener implements AdapterView.OnItemClickListener, View.OnClickListener {

    private Context context;
    private PageItem item;

    public PageItemClickListener(Context context, PageItem item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be PageItem instances, or the cast throws ClassCastException;
        // the tapped row's link is launched with no callback.
        ActionLauncher.launch(context, ((PageItem) parent.getItemAtPosition(position)).link, null);
    }

    @Override
    public final void onClick(View view) {
        // Uses the item given at construction, not any adapter position.
        ActionLauncher.launch(context, item.link, null);
    }
}
