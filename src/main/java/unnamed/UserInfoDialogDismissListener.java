/*
 * A button handler that dismisses the dialog passed to onClick and ignores which button was
 * pressed. It holds no state, so one instance can serve any number of dialogs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.view.WeShopUserInfoView;

/**
 * Only closes the dialog; the view passed to the constructor is ignored.
 */
public final class UserInfoDialogDismissListener implements DialogInterface.OnClickListener {
    public UserInfoDialogDismissListener(final WeShopUserInfoView demoView) {
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
