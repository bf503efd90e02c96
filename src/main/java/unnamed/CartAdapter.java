/*
 * Backs the cart list with one flat list of CartItem rows. A row with null priceInfo is a store
 * header, and the goods rows that follow it carry priceInfo. getView inflates one of two layouts
 * by row kind and reuses a recycled view only when its holder matches that kind. It then binds the
 * checkbox image, the texts and a new set of touch and click listeners for that position. Those
 * listeners share the adapter's cartView and items with the cart view's static accessors, which
 * hold the selection map, edit position, total price and quantity dialog.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.view.WeShopCartView;

import java.util.ArrayList;
import java.util.HashMap;

public final class CartAdapter extends BaseAdapter {

	/**
	 * Cart view whose selection map, edit position, total and dialog the row listeners read and
	 * write.
	 */
	final WeShopCartView cartView;

	/**
	 * Rows in display order. The constructor replaces this list with the caller's list, and its
	 * indices are the positions the listeners capture.
	 */
	ArrayList items = new ArrayList();
	BaseActivity activity;
	private LayoutInflater inflater;
	

	// 构造
	public CartAdapter(WeShopCartView view,
			BaseActivity baseActivity, ArrayList list) {
		super();
		cartView = view;
		this.activity = baseActivity;
		this.items = list;
		this.inflater = LayoutInflater.from(this.activity);
		// 默认都未选择
		cartView.selectedMap  = new HashMap<Integer, Boolean>();
		for (int i = 0; i < list.size(); i++) {

			cartView.selectedMap.put(i, false);
		}
	}

	public final int getCount() {

		return this.items.size();
	}

	public final Object getItem(int position) {

		return this.items.get(position);
	}

	public final long getItemId(int position) {

		// The position doubles as the id, so ids shift whenever rows are removed.
		return position;
	}

	/**
	 * 
	 * 重写getView方法
	 * 
	 */
	public final View getView(final int position, View convertView,
			ViewGroup parent) {

		CartViewHolder holder = null;
		// No recycled view, so the layout is inflated by row kind and the found widgets are cached
		// in a holder.
		if (convertView == null) {
			holder = new CartViewHolder(cartView);

			// Goods rows carry priceInfo; rows without it are store headers and get the smaller
			// store layout.
			if (((CartItem) items.get(position)).priceInfo != null) {
				convertView = this.inflater.inflate(
						R.layout.weshop_shopcart_item, null);
			    // 计算结果
				holder.quantityText = (TextView) convertView
						.findViewById(R.id.weshop_shopcart_jump_et);
				holder.checkBox = convertView.findViewById(R.id.weshop_shopcart_jump_iv_select);
				holder.itemRow = convertView.findViewById(R.id.weshop_shopcart_jump_ll_select);
				holder.checkArea = convertView.findViewById(R.id.weshop_shop_cart_edit_ll_focus);
				holder.productImage = convertView.findViewById(R.id.weshop_shopcart_jump_edit_iv_show2);
				holder.nameText = convertView.findViewById(R.id.weshop_shopcart_jump_edit_tv_wareName2);
				holder.specText = convertView.findViewById(R.id.weshop_shopcart_jump_edit_tv_info);
				holder.priceText = convertView.findViewById(R.id.weshop_shopcart_jump_edit_tv_jiage);
				
				holder.stockText = convertView.findViewById(R.id.weshop_shopcart_jump_edit_tv_kucun);
				holder.priceText = convertView.findViewById(R.id.weshop_shopcart_jump_edit_tv_jiage);
				holder.editButton = convertView.findViewById(R.id.weshop_shopcart_jump_edit_bt_share);
			}else{

				convertView = this.inflater.inflate(R.layout.weshop_shopcart_store_item, null);
				holder.checkBox = convertView.findViewById(R.id.weshop_shopcart_store_iv_select);
				holder.storeNameText = convertView.findViewById(R.id.weshop_shopcart_store_tv_store_name);
			}
			
			// The tag lets a recycled view hand back its holder without repeating the findViewById
			// calls.
			convertView.setTag(holder);
		} else {

			// A recycled view may hold the other kind's layout, because the adapter declares no
			// separate view types. Its holder is checked below and the view is inflated anew on a
			// mismatch.
			holder = (CartViewHolder) convertView.getTag();
			//store 与jump item
			if (((CartItem) items.get(position)).priceInfo != null){
				
				// Only the goods layout fills editButton, so null here means the recycled view was
				// a store header and must be replaced.
				if (holder.editButton == null){

					holder = new CartViewHolder(cartView);
					convertView = this.inflater.inflate(
							R.layout.weshop_shopcart_item, null);
				    // 计算结果
					holder.quantityText = (TextView) convertView
							.findViewById(R.id.weshop_shopcart_jump_et);
					holder.checkBox = convertView.findViewById(R.id.weshop_shopcart_jump_iv_select);
					holder.itemRow = convertView.findViewById(R.id.weshop_shopcart_jump_ll_select);
					holder.checkArea = convertView.findViewById(R.id.weshop_shop_cart_edit_ll_focus);
					holder.productImage = convertView.findViewById(R.id.weshop_shopcart_jump_edit_iv_show2);
					holder.nameText = convertView.findViewById(R.id.weshop_shopcart_jump_edit_tv_wareName2);
					holder.specText = convertView.findViewById(R.id.weshop_shopcart_jump_edit_tv_info);
					holder.priceText = convertView.findViewById(R.id.weshop_shopcart_jump_edit_tv_jiage);
					
					holder.stockText = convertView.findViewById(R.id.weshop_shopcart_jump_edit_tv_kucun);
					holder.priceText = convertView.findViewById(R.id.weshop_shopcart_jump_edit_tv_jiage);
					holder.editButton = convertView.findViewById(R.id.weshop_shopcart_jump_edit_bt_share);
					convertView.setTag(holder);
				}
			}else {

				// Only the store layout fills storeNameText, so null here means the recycled view
				// was a goods row.
				if (holder.storeNameText == null){
					
					holder =new CartViewHolder(cartView);
					convertView = this.inflater.inflate(R.layout.weshop_shopcart_store_item, null);
					holder.checkBox = convertView.findViewById(R.id.weshop_shopcart_store_iv_select);
					holder.storeNameText = convertView.findViewById(R.id.weshop_shopcart_store_tv_store_name);
					convertView.setTag(holder);
				
				}
			}
		}

		CartItem entity = (CartItem) this.items.get(position);
		
		//如果条目是jumpingCart
		if (((CartItem)this.items.get(position)).priceInfo != null){
			
			// 是否选中
			// 是绑定item
			if (entity.selected)
				holder.checkBox.setImageDrawable(activity.getResources().getDrawable(R.drawable.weshop_collect_checkbox_pitch_on));
			else {
				holder.checkBox.setImageDrawable(activity.getResources().getDrawable(R.drawable.weshop_credit_unselect));
			}
			// 计算结果
			holder.quantityText.setText("" + entity.quantity);
			holder.nameText.setText(entity.name);
			// Null or empty spec text hides the spec line. The explicit VISIBLE in the other
			// branch is needed because a recycled view may have been hidden.
			if (entity.info == null || "".equals(entity.info) ){

				holder.specText.setVisibility(View.GONE);
			}else {

				holder.specText.setVisibility(View.VISIBLE);
				holder.specText.setText(entity.info);
			}
			// 价格结果
			holder.priceText.setText(entity.priceInfo.getText());
			// 图片
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity,entity.imageUrl,DensityUtil.dpToPx(activity, 96.0F)),
					holder.productImage ,DensityUtil.dpToPx(activity, 96.0F),DensityUtil.dpToPx(activity, 96.0F),null,0);
			// The stock line is hidden on goods rows, although the holder finds its view.
			holder.stockText.setVisibility(View.GONE);

			// 计算结果编辑框事件
			holder.quantityText.setOnTouchListener(new CartItemTouchListener(this, position));
			// 计算结果式编辑框事件
			holder.quantityText.setOnClickListener(new QuantityDialogClickListener(this));
			// 是否已经输入好清除一下焦点
			holder.quantityText.clearFocus();
			// The row at the cart view's edit position (set by the touch listener, -1 for none)
			// takes focus again after the clearFocus above. This way a rebind from
			// notifyDataSetChanged keeps focus on the row being edited.
			if (WeShopCartView.getEditPosition(cartView) != -1 && WeShopCartView.getEditPosition(cartView) == position){

				holder.quantityText.requestFocus();
			}
			// Listeners are rebuilt on each bind, so the position and entity they capture match
			// the row this recycled view now shows.
			holder.itemRow.setOnClickListener(new ItemCheckClickListener(this, entity, position));
			holder.editButton.setOnClickListener(new CartDeleteConfirm(this, entity, position));
			holder.checkArea.setOnClickListener(new CartItemClickListener(this, entity));
		}else{
			// 是否选中
			// 是绑定item
			if (entity.selected)
				holder.checkBox.setImageDrawable(activity.getResources().getDrawable(R.drawable.weshop_collect_checkbox_pitch_on));
			else {

				holder.checkBox.setImageDrawable(activity.getResources().getDrawable(R.drawable.weshop_credit_unselect));
			}
			holder.storeNameText.setText(entity.storeName);
			// On a store row only the checkbox is clickable; its listener toggles the store
			// together with the goods after it.
			holder.checkBox.setOnClickListener(new ItemSelectClickListener(this, position));
		}
		return convertView;
	}

}
