/*
 * Click handler for an image cell of a CListGridImgTxtView. It goes back to page 1 of the clicked
 * entry's block, flags the entry lists for clearing on load, shows the loading dialog and starts
 * the view's fetch runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.CListGridImgTxtView;

final class ImageItemClickListener implements View.OnClickListener {
	ImageItemClickListener(CListGridImgTxtImageAdapter adapter,
			BlockEntry blockentry) {
		this.adapter = adapter;
		this.item = blockentry;
	}

	private CListGridImgTxtImageAdapter adapter;

	private BlockEntry item;

	@Override
	public final void onClick(View paramView) {
		CListGridImgTxtView.setPage(adapter.view, 1);
		CListGridImgTxtView.getRequest(adapter.view).blockId = item.blockId;
		CListGridImgTxtView.setClearOnLoad(adapter.view, true);
		CListGridImgTxtView.getLoadingDialog(adapter.view).show();
		new Thread(CListGridImgTxtView.getFetchRunnable(adapter.view)).start();
	}
}
