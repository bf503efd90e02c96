/*
 * Replaces the list's content with a single report row after a list load returns a failed status.
 * ListLoader posts it to the view's handler, so run executes on the UI thread. It shows the
 * status, puts the message under the key "text" in a one-entry list, and binds that list to the
 * report layout through a SimpleListAdapter.
 */
package unnamed;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListAdapterSetter implements Runnable {

	private ListLoader loader;
	private EditNumResult page;
	private String title;

	ListAdapterSetter(final ListLoader loader, final EditNumResult status, String title) {
		this.loader = loader;
        this.page = status;
        this.title = title;
	}

	/**
	 * 实现Runnable接口方法
	 */
	@Override
	public final void run() {
		loader.view.showStatus(page);

		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String,String>>();

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("text", title);
		data.add(map);

		SimpleListAdapter adp = new SimpleListAdapter(CListFullView
				.getActivity(loader.view), data, R.layout.common_listitem_report,
				new String[] { "text" }, new int[] { R.id.textReport });

		CListFullView.getListView(loader.view).setAdapter(adp);
	}
}
