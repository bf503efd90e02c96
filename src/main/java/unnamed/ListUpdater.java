/*
 * Merges the page last stored on the list view into its accumulated items and updates the list's
 * adapter. In refresh mode both item lists are cleared first. Forms take precedence over blocks:
 * when the response has any forms, only those are appended, otherwise its blocks are. Page 1
 * installs a new adapter over the whole list, while later pages point the existing adapter at the
 * grown list and notify it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.CListFullView;

/**
 * 列表更新类
 *
 */
public final class ListUpdater implements Runnable {
	
	/**
	 * 列表视图对象
	 */
	private CListFullView view;

	/**
	 * 构造方法
	 * @param view 列表视图对象
	 */
	public ListUpdater(CListFullView view) {
		this.view = view;
	}

	/**
	 * 实现Runnable接口方法
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final void run() {
		CListFullView.getLoadingView(view).setVisibility(View.GONE);

		// 刷新操作
		if (CListFullView.isRefresh(view)) {
			CListFullView.getPictureItems(view).clear();
			CListFullView.getBlockItems(view).clear();
		}
		else {
			// 默认操作(非滚动加载新数据，调用重绘)
			if (CListFullView.getPictureItems(view).size() > 0
					&& CListFullView.getPictureItems(view).get(
							CListFullView.getPictureItems(view).size() - 1) instanceof FormItem
					&& CListFullView.getCurrentPage(view) == 1) {
				// On page 1 without refresh, if the last picture item is a FormItem, the current
				// adapter is cast to FormListAdapter, pointed at the items and redrawn. The cast
				// requires that adapter type.
				FormListAdapter adapter = (FormListAdapter) CListFullView.getListView(view)
						.getAdapter();
				adapter.items = CListFullView.getPictureItems(view);
				adapter.notifyDataSetChanged();
			}

			if (CListFullView.getBlockItems(view).size() > 0
					&& CListFullView.getBlockItems(view).get(
							CListFullView.getBlockItems(view).size() - 1) instanceof BlockItem
					&& CListFullView.getCurrentPage(view) == 1) {
				// This is the same step for blocks: it applies when the last block item is a
				// BlockItem, and it casts to BlockListAdapter.
				BlockListAdapter adapter = (BlockListAdapter) CListFullView.getListView(view).getAdapter();
				adapter.items = CListFullView.getBlockItems(view);
				adapter.notifyDataSetChanged();
			}
		}

		// For example, a response with 3 forms and 5 blocks appends only the 3 forms.
		if (CListFullView.getResult(view).forms.size() > 0) {

			for (FormEntry entry : CListFullView.getResult(view).forms) {
				CListFullView.getPictureItems(view).add(entry);
			}
			
			if (CListFullView.getCurrentPage(view) > 1) {// 非第一页说明采取滚动加载新数据模式，只需要更新Adapter数据，用于显示所有数据，并调用重绘即可
				try {
					// If the adapter is not a FormListAdapter, or is null, the exception is
					// swallowed and the list is left as it was.
					FormListAdapter adapter = (FormListAdapter) CListFullView.getListView(view).getAdapter();
					adapter.items = CListFullView.getPictureItems(view);
					adapter.notifyDataSetChanged();
				}
				catch (Exception ex) {
				}
			}
			else {// 只有第一页初始化并设置完整Adapter
				CListFullView.getListView(view).setAdapter(
						new FormListAdapter(view, CListFullView.getActivity(view),
								CListFullView.getInflater(view), CListFullView
										.getPictureItems(view)));
			}
		}
		else if (CListFullView.getResult(view).blocks.size() > 0) {
			
			for (BlockEntry entry : CListFullView.getResult(view).blocks) {
				CListFullView.getBlockItems(view).add(entry);
			}
			
			// 非第一页说明采取滚动加载新数据模式，只需要更新Adapter数据，用于显示所有数据，并调用重绘即可
			if (CListFullView.getCurrentPage(view) > 1) {
				try {
					BlockListAdapter adapter = (BlockListAdapter) CListFullView.getListView(view).getAdapter();
					adapter.items = CListFullView.getBlockItems(view);
					adapter.notifyDataSetChanged();
				}
				catch (Exception ex) {
				}
			}
			else {
				CListFullView.getListView(view).setAdapter(
						new BlockListAdapter(view, CListFullView.getActivity(view),
								CListFullView.getInflater(view), CListFullView
										.getBlockItems(view)));
			}
		}
		CListFullView.finishUpdate(view);
		// Loading is cleared last, so the scroll listener cannot request the next page before
		// these items are in place.
		CListFullView.setLoading(view, false);
	}
}
