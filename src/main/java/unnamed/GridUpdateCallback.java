/*
 * Completion callback that reloads its CListGridView through the view's static reload method.
 */
package unnamed;

import cn.ralrotra.client2967037.view.CListGridView;

public final class GridUpdateCallback implements Callback {
	public GridUpdateCallback(CListGridView clistgridview) {
		listView = clistgridview;
	}

	private CListGridView listView;

	@Override
	public final void onComplete() {
		CListGridView.reload(listView);
	}
}
