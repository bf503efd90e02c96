/*
 * Refresh callback that reports the page already stored on the grid view to its activity again,
 * without fetching anything new.
 */
package unnamed;

import cn.ralrotra.client2967037.view.CListGridView;

public final class GridReloadCallback implements RefreshCallback {
	public GridReloadCallback(CListGridView clistgridview) {
		listView = clistgridview;
	}

	private CListGridView listView;

	@Override
	public final void onRefresh() {
		CListGridView.getActivity(listView).onPageLoaded(CListGridView
				.getPageData(this.listView));
	}
}
