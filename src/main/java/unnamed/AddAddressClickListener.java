package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopReceiverAddressAddView;

/**
 * Shows the dialog first, then loads cities on a new thread. This listener is the task's
 * back-reference.
 */
public final class AddAddressClickListener implements View.OnClickListener {
    final WeShopReceiverAddressAddView addressView;

    public AddAddressClickListener(WeShopReceiverAddressAddView addressView) {
        this.addressView = addressView;
    }

    public final void onClick(final View view) {
        this.addressView.dialog.show();
        new Thread(new CityLoadTask(this)).start();
    }
}
