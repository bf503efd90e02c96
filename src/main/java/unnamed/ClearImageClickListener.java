/*
 * Undoes a file selection by setting the ActionView's file Uri to null, showing the choose button
 * again and hiding the file info view.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2967037.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener {

    private ActionView view;

    public ClearImageClickListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionView.setFileUri(view, (Uri) null);
        ActionView.getFileChooseButton(view).setVisibility(View.VISIBLE);
        ActionView.getFileInfoView(view).setVisibility(View.GONE);
    }
}
