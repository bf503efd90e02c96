/*
 * Reloads the comment list when a started activity returns result code 222; any other result code
 * is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

public final class CommentActivityResultListener implements
		ActivityResultListener {

	private WeShopCommentListView listView;

	public CommentActivityResultListener(WeShopCommentListView view) {
		listView = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		if (resultCode == 222) {

			WeShopCommentListView.reloadComments(listView);
		}
	}
}
