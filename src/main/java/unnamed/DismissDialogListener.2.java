package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.WeShopEvaluationView;

/**
 * 关闭对话框
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * 构造器
     */
    public DismissDialogListener(WeShopEvaluationView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The view argument is not kept. The click only dismisses the dialog.
        dialog.dismiss();
    }
}
