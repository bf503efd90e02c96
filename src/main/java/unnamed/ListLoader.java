/*
 * Fetches one page of list data on a background thread and passes the outcome to the UI thread. It
 * marks the view as loading, requests the current page using the view's API URL and query
 * parameters, and stores the response on the view. A failed status posts a ListAdapterSetter
 * carrying the message. A thrown exception posts a ListErrorDialogRunnable.
 */
package unnamed;

import cn.ralrotra.client2967037.view.CListFullView;

/**
 * 列表加载类
 *
 */
public final class ListLoader implements Runnable {

	/**
	 * 列表视图对象
	 */
	final CListFullView view;

	/**
	 * 构造方法
	 * @param view 列表视图对象
	 */
	public ListLoader(CListFullView view) {
		this.view = view;
	}

	/**
	 * 实现Runnable接口方法
	 */
	@Override
	public final void run() {
		CListFullView.setLoading(view, true);

		try {
			CListFullView.setResult(view, ApiClient.loadList(CListFullView.getActivity(view),
					CListFullView.getApiUrl(view), "", CListFullView.getCurrentPage(view), 0,
					CListFullView.getQueryParams(view)));
			CListFullView.setRefreshing(view, false);

			// 返回失败时显示状态信息
			if (!CListFullView.getResult(view).status.success) {
				EditNumResult status = CListFullView.getResult(view).status;
				String msg = CListFullView.getResult(view).status.message;
				CListFullView.getHandler(view).post(new ListAdapterSetter(this, status, msg));
			} else {
				// On success the loading flag stays set, and showEmptyState is called from this
				// background thread.
				CListFullView.showEmptyState(view);
			}
		} catch (Exception ex) {
			// The flag is cleared before the error dialog is posted, so a retry or a scroll can
			// start a new load.
			CListFullView.setLoading(view, false);
			CListFullView.getHandler(view).post(new ListErrorDialogRunnable(this, ex));
		}
	}
}
