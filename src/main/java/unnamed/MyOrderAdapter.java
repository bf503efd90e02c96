/*
 * Adapts a list of orders for a ListView. Each row shows the order's title, status and price text,
 * the first item's image and name, the item count, and up to two action buttons. The constructor
 * keeps the caller's list, and MyOrderListUpdater later reassigns items and calls
 * notifyDataSetChanged. Clicks go to OrderItemFirstButtonListener, OrderItemReviewListener and
 * OrderItemDetailClickListener, each built with this adapter and the row's order.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class MyOrderAdapter extends BaseListAdapter {
	BaseActivity activity;
	/**
	 * The constructor replaces this with the caller's list, so the adapter reads the same list the
	 * caller appends orders to.
	 */
	ArrayList<OrderInfo> items = new ArrayList();
	private LayoutInflater inflater;
	/**
	 * Kept so listeners can reach the order view through the adapter, as
	 * OrderReviewConfirmListener does for the action callback.
	 */
	final WeShopMyOrderView orderView;

	public MyOrderAdapter(WeShopMyOrderView orderView, BaseActivity activity,
			AdapterHost config, ArrayList list) {
		super(activity, config, list);
		this.orderView = orderView;
		this.activity = activity;
		this.inflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.items = list;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent)
	{
		Object order = (OrderInfo) this.items.get(position);
		// Rows with a null order, a non-positive id or no items are not bound: they get an empty
		// view without a holder tag.
		if ((order != null) && (((OrderInfo) order).orderId > 0L) && (((OrderInfo) order).items != null) && (((OrderInfo) order).items.size() > 0)) {
			OrderItemViewHolder viewHolder;
			// A recycled view with no tag is the bare placeholder from the else branch below. It
			// is not reused, so a full row is inflated and tagged instead.
			if ((convertView == null) || (convertView.getTag() == null)) {
				viewHolder = new OrderItemViewHolder(this.orderView);
				convertView = this.inflater.inflate(R.layout.weshop_myorder_item, null);
				viewHolder.titleText = convertView.findViewById(R.id.title);
				viewHolder.thumbImage = convertView.findViewById(R.id.thumb_image);
				viewHolder.statusText = convertView.findViewById(R.id.status_text);
				viewHolder.addressText = convertView.findViewById(R.id.address_text);
				viewHolder.priceText = convertView.findViewById(R.id.images_text);
				viewHolder.countText = convertView.findViewById(R.id.order_num_text);
				viewHolder.firstButton = convertView.findViewById(R.id.order_manage_1);
				viewHolder.secondButton = convertView.findViewById(R.id.order_manage_2);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (OrderItemViewHolder) convertView.getTag();
			}
			viewHolder.titleText.setText(((OrderInfo) order).title);
			// The guard above ensures items.get(0) exists, so the first item supplies both the
			// thumbnail and the name shown below.
			this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, ((OrderItemInfo) ((OrderInfo) order).items.get(0)).imageUrl, 0, 0), viewHolder.thumbImage, 0, 0, null, 0);
			viewHolder.statusText.setText(((OrderInfo) order).status);
			viewHolder.addressText.setText(((OrderItemInfo) ((OrderInfo) order).items.get(0)).name);
			viewHolder.priceText.setText(((OrderInfo) order).price.getText());
			// Every '#' in the product_count string becomes the item count; e.g. a template "#x"
			// with three items becomes "3x".
			viewHolder.countText.setText(this.activity.getString(R.string.product_count).replace("#", String.valueOf(((OrderInfo) order).items.size())));
			// Both buttons are set either way because a recycled row may still show the buttons of
			// an earlier order. One action shows only the first button; two or more show both.
			if ((((OrderInfo) order).actions != null) && (((OrderInfo) order).actions.size() > 0)) {
				viewHolder.firstButton.setVisibility(View.VISIBLE);
				viewHolder.firstButton.setText(((ActionItem) ((OrderInfo) order).actions.get(0)).title);
				viewHolder.firstButton.setOnClickListener(new OrderItemFirstButtonListener(this, (OrderInfo) order));
			} else {
				viewHolder.firstButton.setVisibility(View.GONE);
			}
			if ((((OrderInfo) order).actions != null) && (((OrderInfo) order).actions.size() >= 2)) {
				viewHolder.secondButton.setVisibility(View.VISIBLE);
				viewHolder.secondButton.setText(((ActionItem) ((OrderInfo) order).actions.get(1)).title);
				viewHolder.secondButton.setOnClickListener(new OrderItemReviewListener(this, (OrderInfo) order));
			} else {
				viewHolder.secondButton.setVisibility(View.GONE);
			}
			convertView.setOnClickListener(new OrderItemDetailClickListener(this, (OrderInfo) order));
		} else {
			// This plain View carries no tag, so a later call never mistakes it for a bound row.
			convertView = new View(this.activity);
		}
		return convertView;
	}
}
