package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2967037.view.CListGridView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
	public GridScrollListener(CListGridView clistgridview) {
		listView = clistgridview;
	}

	private CListGridView listView;

	@Override
	public final void onScroll(AbsListView paramAbsListView, int paramInt1,
			int paramInt2, int paramInt3) {
		// The arguments are first visible, visible count and total. Loading happens only when the
		// items overflow the view. For example, 12 + 8 visible = 20 total means the bottom is
		// reached.
		if (paramInt2 < paramInt3) {
			int i = paramInt1 + paramInt2;
			// scrolled to the bottom: load the next page if there is one
			if (paramInt3 == i) {
				// Storing the first visible position means repeated callbacks at the same bottom
				// start at most one load.
				if (paramInt1 != CListGridView.getLastFirstVisible(this.listView)) {
					CListGridView.setLastFirstVisible(listView, paramInt1);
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
