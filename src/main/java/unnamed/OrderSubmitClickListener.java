/*
 * Submits the order only when it has an address. In that case it shows the progress dialog and
 * starts an OrderSubmitTask on a new thread, passing this listener so the task can reach
 * orderView. Without an address it only shows a toast.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements View.OnClickListener {
    final WeShopOrderSubmitView orderView;

    public OrderSubmitClickListener(WeShopOrderSubmitView orderView) {
        this.orderView = orderView;
    }

    public final void onClick(final View view) {
        if (WeShopOrderSubmitView.getOrder(this.orderView).address != null) {
            WeShopOrderSubmitView.getProgressDialog(this.orderView).show();
            new Thread(new OrderSubmitTask(this)).start();
        } else {
            WeShopOrderSubmitView.showToast(this.orderView,
                    WeShopOrderSubmitView.getActivity(this.orderView), "请填写收货地址！");
        }
    }
}
