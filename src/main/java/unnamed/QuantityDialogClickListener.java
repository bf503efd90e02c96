package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.MyRange;
import cn.ralrotra.client2967037.view.WeShopCartView;

// 比较大的计算框点击事件
final class QuantityDialogClickListener implements View.OnClickListener {

	final CartAdapter adapter;

	QuantityDialogClickListener(CartAdapter cartAdapter) {
		this.adapter = cartAdapter;
	}

	public final void onClick(View view) {
		
		// The dialog is built once and reused. Confirm, cancel and a touch outside null it so the
		// next tap builds a fresh one from the current row's quantity and stock.
		if (WeShopCartView.getQuantityDialog(adapter.cartView) == null) {
			WeShopCartView.setQuantityDialog(adapter.cartView, new Dialog(adapter.activity));
			// Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView.
			WeShopCartView.getQuantityDialog(adapter.cartView).requestWindowFeature(1);
			WeShopCartView.getQuantityDialog(adapter.cartView).setCanceledOnTouchOutside(true);
			// A touch outside or the back key drops the dialog too, as cancel does.
			WeShopCartView.getQuantityDialog(adapter.cartView).setOnCancelListener(dialog -> WeShopCartView.setQuantityDialog(adapter.cartView, null));
			WeShopCartView.getQuantityDialog(adapter.cartView).setContentView(R.layout.weshop_dialog_quantity);
			WeShopCartView.getQuantityDialog(adapter.cartView).show();

			((TextView) WeShopCartView.getQuantityDialog(adapter.cartView).findViewById(R.id.tvQuantityStock)).
					setText("" + ((CartItem) adapter.items.get(WeShopCartView.getEditPosition(adapter.cartView))).stock);
			// 计算操作比较中心初始化
			MyRange myRange = new MyRange(adapter.activity);
			// The range control comes from the dialog layout, and it reads the edit position set
			// by the touch listener.
			myRange = (MyRange) WeShopCartView.getQuantityDialog(adapter.cartView).findViewById(R.id.myQuantity);
			myRange.setCount(((CartItem) adapter.items.get(WeShopCartView.getEditPosition(adapter.cartView))).quantity);
			// The maximum is the row's stock.
			myRange.setMax(((CartItem) adapter.items.get(WeShopCartView.getEditPosition(adapter.cartView))).stock);
			// 计算操作比较中心编辑框事件
			myRange.setOnChange(new QuantityChangeListener(this));
			WeShopCartView.getQuantityDialog(adapter.cartView).findViewById(R.id.btnQuantityConfirm).setOnClickListener(
					new ConfirmClickListener(this));
			// 取消事件
			WeShopCartView.getQuantityDialog(adapter.cartView).findViewById(R.id.btnQuantityCancel).setOnClickListener(
					new CancelClickListener(this));
	
		} else{

			// Reached only while the dialog is still held; it is shown with its values.
			WeShopCartView.getQuantityDialog(adapter.cartView).show();
		}
	}
}
