package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2967037.view.CListGridView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
	public GridScrollListener(CListGridView clistgridview) {
		listView = clistgridview;
	}

	private CListGridView listView;

	@Override
	public final void onScroll(AbsListView paramAbsListView, int firstVisible,
			int visibleCount, int totalCount) {
		// Loading happens only when the items overflow the view. For example, 12 + 8 visible = 20
		// total means the bottom is reached.
		if (visibleCount < totalCount) {
			// scrolled to the bottom: load the next page if there is one
			if (totalCount == firstVisible + visibleCount) {
				// Storing the first visible position means repeated callbacks at the same bottom
				// start at most one load.
				if (firstVisible != CListGridView.getLastFirstVisible(this.listView)) {
					CListGridView.setLastFirstVisible(listView, firstVisible);
					if ((CListGridView.getPage(listView) >= CListGridView
							.getPageCount(listView))
							|| (CListGridView.isFetching(this.listView)))
						return;
					// The new page is appended to the existing entries instead of replacing them.
					CListGridView.setClearOnLoad(listView, false);
					CListGridView.nextPage(listView);
					CListGridView.getLoadingDialog(listView).show();
					new Thread(CListGridView.getFetchRunnable(listView))
							.start();
					return;
				}
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView paramAbsListView,
			int paramInt) {
	}
}
