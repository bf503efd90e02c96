package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.CListFullView;

/**
 * 滚动监听器
 * @see LastListScrollCallback
 */
public final class CListScrollListener implements LastListScrollCallback {
	
	/**
	 * 列表视图
	 * @see cn.ralrotra.client2967037.view.CListFullView
	 */
	private CListFullView view;

	/**
	 * 构造方法
	 * @param view 列表视图
	 * @see cn.ralrotra.client2967037.view.CListFullView
	 */
	public CListScrollListener(final CListFullView view) {
		this.view = view;
	}

	/**
	 * 实现onScroll方法
	 * @see LastListScrollCallback
	 */
	@Override
	public final void onScroll(final int firstVisibleItem, final int visibleItemCount,
			final int totalItemCount) {
		// A list that fits on screen never triggers paging.
		if (visibleItemCount < totalItemCount) {
			// This fires when the last row is visible, e.g. first 10 + 5 visible = 15 total.
			// lastIndex keeps repeated events at one position from loading twice.
			if (firstVisibleItem + visibleItemCount == totalItemCount
					&& firstVisibleItem != CListFullView.getLastIndex(view)) {
				CListFullView.setLastIndex(view, firstVisibleItem);
				if (CListFullView.getCurrentPage(view) < CListFullView.getTotalPages(view) && !CListFullView.isLoading(view)) {
					CListFullView.setRefresh(view, false);
					// Set here, not only in the loader, so a repeated scroll event cannot start a second load.
					CListFullView.setLoading(view, true);

					// The page is advanced before the thread starts, so the load task requests the
					// next page.
					CListFullView.nextPage(view);
					CListFullView.getLoadingView(view).setVisibility(View.VISIBLE);
					(new Thread(CListFullView.getLoadTask(view))).start();
				}
			}
		}
	}
}
