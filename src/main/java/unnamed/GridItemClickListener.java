/*
 * Reopens the grid at page 1 of the clicked block: it points the request at that block, flags
 * existing entries to be cleared on load, shows the loading dialog and starts the fetch thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.CListGridView;

final class GridItemClickListener implements View.OnClickListener {
	GridItemClickListener(GridItemImageAdapter arrayadapter,
			BlockEntry blockentry) {
		owner = arrayadapter;
		item = blockentry;
	}

	private GridItemImageAdapter owner;

	private BlockEntry item;

	@Override
	public final void onClick(View paramView) {
		CListGridView.setPage(owner.listView, 1);
		CListGridView.getRequest(owner.listView).blockId = item.blockId;
		CListGridView.setClearOnLoad(owner.listView, true);
		CListGridView.getLoadingDialog(owner.listView).show();
		new Thread(CListGridView.getFetchRunnable(owner.listView)).start();
	}
}
