/*
 * Click handler for the image viewer list's execute row. Each click starts a new ViewerSaveTask
 * with the adapter's activity and the source returned by ImageViewerActivity.getSource.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.ImageViewerActivity;

final class ExecuteTaskClickListener implements View.OnClickListener {
    private ViewerListAdapter adapter;

    ExecuteTaskClickListener(ViewerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View v) {
        new ViewerSaveTask(this.adapter.activity, ImageViewerActivity.getSource(this.adapter.activity)).execute();
    }

}
