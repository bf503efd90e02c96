package unnamed;

import cn.ralrotra.client2967037.view.CListFullView;

/**
 * 重加载回调
 * @see Callback
 */
public final class CListReloadCallback implements Callback {
	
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
	public CListReloadCallback(final CListFullView view) {
		this.view = view;
	}

	/**
	 * 实现onComplete方法
	 * @see Callback
	 */
	@Override
	public final void onComplete() {
		// Completion reloads the list, the same action as CListLoadCallback.
		CListFullView.reloadList(view);
	}
}
