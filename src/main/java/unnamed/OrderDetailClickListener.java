/*
 * On click, launches the action of the order shown in the submit view through ActionLauncher,
 * using that view's activity and no extra argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopOrderSubmitView;

public final class OrderDetailClickListener implements View.OnClickListener {
    private WeShopOrderSubmitView orderView;

    public OrderDetailClickListener(WeShopOrderSubmitView orderView) {
        this.orderView = orderView;
    }

    public final void onClick(final View view) {
        ActionLauncher
                .launch(WeShopOrderSubmitView.getActivity(this.orderView),
                        WeShopOrderSubmitView.getOrder(this.orderView).action, null);
    }
}
