/*
 * Closes the progress dialog after a toggle request, sets the toggle icon to one of two drawables
 * by the view's toggled flag, and refreshes the comment rows.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

final class ToggleIconUpdate implements Runnable {
	private ToggleRequestTask outer;

	ToggleIconUpdate(ToggleRequestTask task) {
		this.outer = task;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(this.outer.view).dismiss();
		// This only reads the flag; it is not changed here.
		if (WeShopCommentListView.isToggled(this.outer.view)) {
			WeShopCommentListView.getToggleIcon(this.outer.view)
					.setImageDrawable(WeShopCommentListView.getBaseActivity(this.outer.view).getResources()
							.getDrawable(2130837674));
		} else {
			WeShopCommentListView.getToggleIcon(this.outer.view)
					.setImageDrawable(WeShopCommentListView.getBaseActivity(this.outer.view).getResources()
							.getDrawable(2130837673));
		}

		WeShopCommentListView.getCommentAdapter(this.outer.view).notifyDataSetChanged();
	}
}
