/*
 * Click handler bound to one list entry that launches its action from the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens the action of a tapped picture of a grid list.
 */
final class GridPictureClickListener implements View.OnClickListener {

    private GridPictureAdapter adapter;
    private FormEntry entry;

    GridPictureClickListener(GridPictureAdapter adapter, FormEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        // Entries without an action ignore the tap.
        if (entry.action != null) {
            ActionLauncher.launch(adapter.activity, entry.action, null);
        }
    }
}
