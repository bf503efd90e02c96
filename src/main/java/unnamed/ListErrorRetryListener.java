/*
 * Handles the retry button of the list error dialog by starting the list view's load task again on
 * a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.CListFullView;

final class ListErrorRetryListener implements DialogInterface.OnClickListener {
    
    ListErrorRetryListener (ListErrorDialogRunnable dialog){
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        (new Thread(CListFullView.getLoadTask(this.dialog.loader.view))).start();
    }
    
    private ListErrorDialogRunnable dialog;
}
