package unnamed;

import cn.ralrotra.client2967037.view.CListFullView;

/**
 * 刷新回调
 * @see RefreshCallback
 */
public final class CListRefreshCallback implements RefreshCallback {
	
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
	public CListRefreshCallback(final CListFullView view) {
		this.view = view;
	}

	/**
	 * 实现onRefresh方法
	 * @see RefreshCallback
	 */
	@Override
	public final void onRefresh() {
		// Refreshing loads nothing here. It only ends the view's update state.
		CListFullView.finishUpdate(view);
	}
	
}
