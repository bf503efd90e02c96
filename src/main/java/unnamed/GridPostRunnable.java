/*
 * Runs on the grid view's handler after a fetch returns an unsuccessful status, and opens the
 * view's action dialog for that status with the view's activity.
 */
package unnamed;

import cn.ralrotra.client2967037.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridPostRunnable implements Runnable {
	GridPostRunnable(GridFetchRunnable clistgridfetchrunnable,
			EditNumResult paramEditNumResult, String paramString) {
		outer = clistgridfetchrunnable;
		item = paramEditNumResult;
		text = paramString;
	}

	private GridFetchRunnable outer;

	private EditNumResult item;

	private String text;

	@Override
	public final void run() {
		outer.listView.showActionDialog(CListGridView.getActivity(outer.listView), this.item);
		ArrayList localArrayList = new ArrayList();
		HashMap localHashMap = new HashMap();
		localHashMap.put("text", text);
		localArrayList.add(localHashMap);
	}
}
