/*
 * Handles a tap on a share entry: types 1 and 2 are first checked through MyApplication.wxApi, and
 * a permitted tap shows a new loading dialog and starts a ShareRequestRunnable for that position
 * on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2967037.MyApplication;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.ShareActivity;

public final class ShareItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final ShareActivity activity;

	public ShareItemClickListener(ShareActivity shareactivity) {
		activity = shareactivity;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int position,
			long id) {
		// WeChat share types need the WeChat app to be installed
		if ((((ShareItem) ShareActivity.items(activity).get(position)).shareType != 1 && ((ShareItem) ShareActivity
				.items(activity).get(position)).shareType != 2)
				|| (MyApplication.wxApi == null || MyApplication.wxApi
						.isWXAppInstalled())) {
			ShareActivity.setLoadingDialog(activity, LoadingDialog.create(activity));
			ShareActivity.loadingDialog(activity).show();
			(new Thread(new ShareRequestRunnable(this, position))).start();
		} else {
			// Reached only for type 1 or 2 when wxApi exists and reports the app as not installed;
			// a null wxApi lets the share go ahead.
			ShareActivity.showMessage(activity, activity, activity.getString(R.string.error_msg_wx));
		}
	}
}
