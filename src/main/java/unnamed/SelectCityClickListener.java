/*
 * Click listener that keeps the address form so CityLoadTask can reach it through the view field.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopReceiverAddressAddView;

/**
 * Shows the dialog first, then loads cities on a new thread. This listener is the task's
 * back-reference.
 */
public final class SelectCityClickListener implements View.OnClickListener {
    final WeShopReceiverAddressAddView view;

    public SelectCityClickListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    /**
     * The parameter is the clicked control and shadows the field, so the form must be reached as
     * this.view.
     */
    public final void onClick(final View view) {
        // The dialog is shown on the calling thread before the new thread starts, so it is already
        // up when CityLoadTask runs.
        this.view.progressDialog.show();
        new Thread(new CityLoadTask(this)).start();
    }
}
