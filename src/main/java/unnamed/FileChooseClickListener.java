/*
 * Opens FileListActivity so the user can pick a file. It is started from the ActionView's activity
 * with request code 3, apart from the camera's 1, so the result is routed back there.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.FileListActivity;
import cn.ralrotra.client2967037.view.ActionView;

public final class FileChooseClickListener implements View.OnClickListener {

    private ActionView view;

    public FileChooseClickListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        Intent intent = new Intent(context, FileListActivity.class);
        intent.putExtra("isExtends", true);
        ActionView.getActivity(view).startActivityForResult(intent, 3);
    }
}
