/*
 * Handles the exit button of the list error dialog by finishing the activity that owns the list
 * view, which it reaches through the dialog runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.CListFullView;

final class ListErrorExitListener implements DialogInterface.OnClickListener {
    
    ListErrorExitListener (ListErrorDialogRunnable dialog){
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        CListFullView.getActivity(this.dialog.loader.view).finish();
    }
    
    private ListErrorDialogRunnable dialog;
}
