/*
 * Opens the buy-quantity dialog for the order item. The first tap builds the dialog, fills in the
 * stock text, sets the range to the buy count with stock as its max, and wires the change, confirm
 * and cancel listeners. Later taps reuse the dialog stored on the order view. The dialog and the
 * pending count live on that view, so every listener and task started from here reaches the same
 * state through this.view.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2967037.component.MyRange;
import cn.ralrotra.client2967037.view.WeShopOrderSubmitView;

public final class DialogQuantityClickListener
  implements View.OnClickListener
{
  public DialogQuantityClickListener(WeShopOrderSubmitView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    // The pending count starts equal to the committed buy count on each open, so closing without a
    // change leaves the two equal.
    WeShopOrderSubmitView.setNewBuyCount(this.view, WeShopOrderSubmitView.getItem(this.view).buyCount);
    // Setup runs only once. Later opens set the range back to the buy count, as the pending count.
    if (WeShopOrderSubmitView.getCountDialog(this.view) == null) {
      WeShopOrderSubmitView.setCountDialog(this.view, new Dialog(WeShopOrderSubmitView.getActivity(this.view)));
      WeShopOrderSubmitView.getCountDialog(this.view).requestWindowFeature(1);
      WeShopOrderSubmitView.getCountDialog(this.view).setCanceledOnTouchOutside(true);
      WeShopOrderSubmitView.getCountDialog(this.view).setContentView(2130903224);
      WeShopOrderSubmitView.getCountDialog(this.view).show();
      TextView tStock = (TextView)WeShopOrderSubmitView.getCountDialog(this.view).findViewById(2131362658);
      tStock.setText("" + WeShopOrderSubmitView.getItem(this.view).stock);
      MyRange range = new MyRange(WeShopOrderSubmitView.getActivity(this.view));
      // The range built on the line above is replaced by the one from the dialog layout, so the
      // count and max below go to the widget that is actually shown.
      range = (MyRange)WeShopOrderSubmitView.getCountDialog(this.view).findViewById(2131362295);
      range.setCount(WeShopOrderSubmitView.getItem(this.view).buyCount);
      range.setMax(WeShopOrderSubmitView.getItem(this.view).stock);
      // Count changes go to BuyCountChangeListener; the confirm and cancel buttons get their own
      // listeners below.
      range.setOnChange(new BuyCountChangeListener(this));
      WeShopOrderSubmitView.getCountDialog(this.view).findViewById(2131362660).setOnClickListener(new DialogConfirmClickListener(this));
      WeShopOrderSubmitView.getCountDialog(this.view).findViewById(2131362659).setOnClickListener(new CountDialogCancelListener(this));
    } else {
      ((MyRange) WeShopOrderSubmitView.getCountDialog(this.view).findViewById(2131362295)).setCount(WeShopOrderSubmitView.getItem(this.view).buyCount);
      WeShopOrderSubmitView.getCountDialog(this.view).show();
    }
  }

  final WeShopOrderSubmitView view;
}
