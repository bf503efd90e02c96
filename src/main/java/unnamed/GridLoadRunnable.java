/*
 * Merges the page last stored on a CListGridView into its entry lists and grid. Forms take
 * precedence: if the page has any, they are appended and shown through GridPictureAdapter, and
 * otherwise its blocks go through GridItemImageAdapter. Page 1 installs a new adapter and later
 * pages update the current one. It ends by clearing the fetching flag, reporting the page to the
 * activity and dismissing the loading dialog.
 */
package unnamed;

import cn.ralrotra.client2967037.view.CListGridView;

public final class GridLoadRunnable implements Runnable {
	public GridLoadRunnable(CListGridView clistgridview) {
		listView = clistgridview;
	}

	private CListGridView listView;

	@Override
	public final void run() {
		// The clear flag, set by block clicks and unset by scroll paging, empties both lists
		// before the new page is merged.
		if (CListGridView.isClearOnLoad(listView)) {
			CListGridView.getFormEntries(listView).clear();
			CListGridView.getBlockEntries(listView).clear();
		}
		// Both lists empty means nothing is shown yet, so the actions are initialized rather than
		// updated.
		if ((CListGridView.getFormEntries(listView).size() <= 0)
				&& (CListGridView.getBlockEntries(listView).size() <= 0)) {
			this.listView.initActions(CListGridView.getPageData(listView).actions);
		} else {
			CListGridView.updateActions(listView,
					CListGridView.getPageData(listView).actions);
		}
		if (CListGridView.getPageData(listView).forms.size() > 0) {
			int count = CListGridView.getPageData(listView).forms.size();
			for (int index = 0; index < count; index++)
				CListGridView.getFormEntries(listView)
						.add((FormEntry) CListGridView
								.getPageData(this.listView).forms.get(index));
			// A failed cast or update is ignored; the new entries stay appended even though the
			// adapter was not notified.
			if (CListGridView.getPage(listView) > 1)
				try {
					GridPictureAdapter adapter = (GridPictureAdapter) CListGridView
							.getGridView(listView).getAdapter();
					adapter.items = CListGridView
							.getFormEntries(listView);
					adapter.notifyDataSetChanged();
				} catch (Exception localException) {
				}
			else
				CListGridView.getGridView(listView).setAdapter(
						new GridPictureAdapter(listView, CListGridView
								.getActivity(listView)));
		} else {
			if (CListGridView.getPageData(listView).blocks.size() > 0) {
				int count = CListGridView.getPageData(listView).blocks.size();
				for (int index = 0; index < count; index++)
					CListGridView.getBlockEntries(listView).add(
							(BlockEntry) CListGridView.getPageData(listView).blocks
									.get(index));
				if (CListGridView.getPage(listView) > 1)
					try {
						GridItemImageAdapter localGridItemImageAdapter = (GridItemImageAdapter) CListGridView
								.getGridView(listView).getAdapter();
						localGridItemImageAdapter.items = CListGridView
								.getBlockEntries(this.listView);
						localGridItemImageAdapter.notifyDataSetChanged();
					} catch (Exception e) {
					}
				else
					CListGridView.getGridView(listView).setAdapter(
							new GridItemImageAdapter(listView,
									CListGridView.getActivity(listView)));
			}
		}
		CListGridView.setFetching(this.listView, false);
		CListGridView.getActivity(this.listView).onPageLoaded(
				CListGridView.getPageData(this.listView));
		CListGridView.getLoadingDialog(this.listView).dismiss();
	}
}
