/*
 * Finishes a confirmed deletion once the row's animation ends. It removes the item from the
 * adapter list, then either drops a store header left with no goods or works out again whether the
 * header before the deleted row should now be selected. Next it subtracts the item from the total
 * if it was selected, hands the list back to the cart view and rebuilds the position-keyed
 * selection map. Finally it shows the empty screen or updates the select-all icon, then refreshes
 * the list. The adapter, item and position are reached through
 * removeTask.request.deleteHolder.deleteConfirm.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.view.WeShopCartView;

// 动画结束处理事件
final class DeleteAnimationListener implements Animation.AnimationListener {

	private CartItemRemover removeTask ;

	// 构造
	DeleteAnimationListener(CartItemRemover itemRemover) {

		removeTask = itemRemover;
	}

	public final void onAnimationEnd(Animation animation) {
		
		// After this removal, position indexes the row that followed the deleted one, or equals
		// the size if the deleted row was last.
		removeTask.request.deleteHolder.deleteConfirm.adapter.items.remove(removeTask.request.deleteHolder.deleteConfirm.position);
		
        // The deleted row was last and a header precedes it, so that header has no goods left and
        // is removed too. For example, deleting index 1 from [store, goods] gives position 1 ==
        // size 1 with a header at 0, which is then removed.
        if (removeTask.request.deleteHolder.deleteConfirm.position ==  removeTask.request.deleteHolder.deleteConfirm.adapter.items.size()
				&& removeTask.request.deleteHolder.deleteConfirm.position > 0 && ((CartItem) removeTask.request.deleteHolder.deleteConfirm.adapter.items.get( removeTask.request.deleteHolder.deleteConfirm.position -1)).priceInfo == null){
			
			removeTask.request.deleteHolder.deleteConfirm.adapter.items.remove(removeTask.request.deleteHolder.deleteConfirm.position - 1);
		}else if(removeTask.request.deleteHolder.deleteConfirm.position < removeTask.request.deleteHolder.deleteConfirm.adapter.items.size() -1
				&& removeTask.request.deleteHolder.deleteConfirm.position > 0 && ((CartItem) removeTask.request.deleteHolder.deleteConfirm.adapter.items.get( removeTask.request.deleteHolder.deleteConfirm.position -1)).priceInfo == null
				&& ((CartItem) removeTask.request.deleteHolder.deleteConfirm.adapter.items.get( removeTask.request.deleteHolder.deleteConfirm.position)).priceInfo == null ){

			// The deleted row sat between two headers, so the earlier one is empty. For example,
			// deleting index 1 from [storeA, goods, storeB, goods] leaves headers at 0 and 1, and
			// index 0 is removed.
			removeTask.request.deleteHolder.deleteConfirm.adapter.items.remove(removeTask.request.deleteHolder.deleteConfirm.position -1);
		}else{
            // 是否所有item 全部选中了
			boolean flag_is_allow_store = false;
			// The header may become selected only if every goods row from position up to the next
			// header is selected. Reaching the end of the list counts as true.
			if (removeTask.request.deleteHolder.deleteConfirm.position ==  removeTask.request.deleteHolder.deleteConfirm.adapter.items.size()){

				flag_is_allow_store = true;
			}else{
				for (int k =  removeTask.request.deleteHolder.deleteConfirm.position; k< removeTask.request.deleteHolder.deleteConfirm.adapter.items.size(); k++){

					if ( ((CartItem) removeTask.request.deleteHolder.deleteConfirm.adapter.items.get(k)).priceInfo == null){
 
						flag_is_allow_store = true;
						break;
					}else if (((CartItem) removeTask.request.deleteHolder.deleteConfirm.adapter.items.get(k)).priceInfo != null
							&& ((CartItem) removeTask.request.deleteHolder.deleteConfirm.adapter.items.get(k)).selected == false){
						
						flag_is_allow_store = false;
						break;
					}
				    flag_is_allow_store = true;
				}
			}
			// 找到应该选中的选项
			int storeIndex;
			boolean foundStore = false;
			// Walks back toward the store header. An unselected goods row on the way sets
			// storeIndex to -1 and stops the walk, so the header stays as it is.
			for ( storeIndex =removeTask.request.deleteHolder.deleteConfirm.position - 1; storeIndex >= 0; storeIndex--){

				if ( ((CartItem) removeTask.request.deleteHolder.deleteConfirm.adapter.items.get(storeIndex)).selected == false
						&&  ((CartItem) removeTask.request.deleteHolder.deleteConfirm.adapter.items.get(storeIndex)).priceInfo != null){
					storeIndex = -1;
					break;
				}else if ( ((CartItem) removeTask.request.deleteHolder.deleteConfirm.adapter.items.get(storeIndex)).priceInfo == null){
					foundStore = true;
					break;
				}
			}

			// The header is marked selected only when both scans agree. For example, deleting an
			// unselected index 2 from [store, selected goods, unselected goods] leaves only
			// selected goods under the header, so index 0 becomes selected.
			if (foundStore){

				if (flag_is_allow_store == true){

					if (storeIndex >= 0){
						
						removeTask.request.deleteHolder.deleteConfirm.adapter.cartView.selectedMap.put(storeIndex, true);
						((CartItem) removeTask.request.deleteHolder.deleteConfirm.adapter.items.get(storeIndex)).selected = true;
					}
				}
			}
		}
		// 选中商品
		if ( removeTask.request.deleteHolder.deleteConfirm.item.selected == true){

			WeShopCartView.setTotalPrice(removeTask.request.deleteHolder.deleteConfirm.adapter.cartView, Double.valueOf(WeShopCartView.getTotalPrice( removeTask.request.deleteHolder.deleteConfirm.adapter.cartView).doubleValue()
							- Double.parseDouble( removeTask.request.deleteHolder.deleteConfirm.item.priceInfo.price ) 
							* removeTask.request.deleteHolder.deleteConfirm.item.quantity));
		
			WeShopCartView.getTotalPriceView(removeTask.request.deleteHolder.deleteConfirm.adapter.cartView).setText("" + DensityUtil.formatPrice(Math.abs(WeShopCartView.getTotalPrice(removeTask.request.deleteHolder.deleteConfirm.adapter.cartView).doubleValue())));
		}
		// Counts rows whose goodsData is null; when exactly one such row remains, the row at index
		// 0 is removed.
		int i = 0;
		for(int j=0 ; j< removeTask.request.deleteHolder.deleteConfirm.adapter.items.size(); j++){
			
			if (((CartItem) removeTask.request.deleteHolder.deleteConfirm.adapter.items.get(j)).goodsData == null){
			
				i++;
			}
		}
		if (i == 1){
			
			removeTask.request.deleteHolder.deleteConfirm.adapter.items.remove(0);
		}
		
		WeShopCartView.setCartItems(removeTask.request.deleteHolder.deleteConfirm.adapter.cartView,  removeTask.request.deleteHolder.deleteConfirm.adapter.items);
		
		// Positions have shifted after the removals, so the map is rebuilt from each item's own
		// selected flag rather than patched.
		removeTask.request.deleteHolder.deleteConfirm.adapter.cartView.selectedMap.clear();
		// 选框清空后重置    新始化选框
		for (i = 0; i < removeTask.request.deleteHolder.deleteConfirm.adapter.items.size(); i++) {
			if (((CartItem) removeTask.request.deleteHolder.deleteConfirm.adapter.items.get(i)).selected)
				removeTask.request.deleteHolder.deleteConfirm.adapter.cartView.selectedMap.put(i, true);
			else {
				removeTask.request.deleteHolder.deleteConfirm.adapter.cartView.selectedMap.put(i, false);
			}
		}

		// An empty list swaps the main content, list and settlement bar for the empty-data view.
		if (removeTask.request.deleteHolder.deleteConfirm.adapter.items.size() == 0){
			// 如果没有数据 显示空白
			removeTask.request.deleteHolder.deleteConfirm.adapter.cartView.findViewById(R.id.weshop_layout_empty_data_failure).setVisibility(View.VISIBLE);
			removeTask.request.deleteHolder.deleteConfirm.adapter.cartView.findViewById(R.id.main_content).setVisibility(View.GONE);
			removeTask.request.deleteHolder.deleteConfirm.adapter.cartView.findViewById(R.id.list_container).setVisibility(View.GONE);
			removeTask.request.deleteHolder.deleteConfirm.adapter.cartView.findViewById(R.id.cart_settlement).setVisibility(View.GONE);
		} else if (WeShopCartView.isAllSelected(removeTask.request.deleteHolder.deleteConfirm.adapter.cartView)){

			WeShopCartView.getSelectAllView(removeTask.request.deleteHolder.deleteConfirm.adapter.cartView).setImageDrawable(removeTask.request.deleteHolder.deleteConfirm.adapter.activity.getResources().getDrawable(R.drawable.weshop_collect_checkbox_pitch_on));
		}
		// The refresh goes through the cart view's static adapter accessor rather than the adapter
		// reached above.
		WeShopCartView.getCartAdapter().notifyDataSetChanged();
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
		
	}
}
