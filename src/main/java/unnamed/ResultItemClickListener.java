/*
 * Listener bound to one ActionItem when its row is built; a tap hands that item to ActionLauncher
 * with the adapter's context.
 */
package unnamed;

import android.view.View;

/**
 * Opens the action of a row of the home's result list.
 */
final class ResultItemClickListener implements View.OnClickListener {
    private ResultListAdapter adapter;
    private ActionItem item;

    ResultItemClickListener(ResultListAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The third argument is always null here.
        ActionLauncher.open(adapter.context, item, null);
    }
}
