/*
 * Share request run on a worker thread: it gathers the activity's action item, title, image URL
 * and description plus the tapped entry's share type, sends them to the share endpoint, and stores
 * the parsed ActionRequest on the activity. A success status opens BaseActivity with the result
 * and closes the share screen. Otherwise the loading dialog is dismissed, the sending flag is
 * reset, and a message runnable is posted to the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.ShareActivity;

import java.net.URLEncoder;

final class ShareRequestRunnable implements Runnable {
	final ShareItemClickListener parent;
	private int position;

	ShareRequestRunnable(ShareItemClickListener shareitemclicklistener, int position) {
		parent = shareitemclicklistener;
		this.position = position;
	}

	@Override
	public final void run() {
		try {
			// The sending flag makes a second tap return at once while a request is running; it is
			// cleared only on the failure and exception paths, since success finishes the
			// activity.
			if (ShareActivity.isSending(parent.activity))
				return;
			ShareActivity.setSending(parent.activity, true);
			ShareActivity shareactivity = parent.activity;
			Context context = parent.activity.getBaseContext();
			String actionItem = ShareActivity.actionItem(parent.activity).encode();
			String title = ShareActivity.title(parent.activity);
			int shareType = ((ShareItem) ShareActivity.items(parent.activity).get(position)).shareType;
			String imgURL = ShareActivity.imageUrl(parent.activity);
			String description = ShareActivity.description(parent.activity);

			String baseUrl = ServerConfig
					.getBaseUrl(context, "");
			// Every text value is URL-encoded, while the share type is appended as a plain number.
			String url = (new StringBuilder(String.valueOf(baseUrl)))
					.append("/content/share2aiidnew.").append(ServerConfig.pageExtension)
					.append("?ActionItem=")
					.append(URLEncoder.encode(actionItem)).append("&title=")
					.append(URLEncoder.encode(title)).append("&sharetype=")
					.append(shareType).append("&imgurl=").append(URLEncoder.encode(imgURL))
					.append("&description=")
					.append(URLEncoder.encode(description))
					.append(ServerConfig.getCommonParams(context))
					.toString();
			ShareActivity
					.setResponse(
							shareactivity,
							new ActionRequest(HttpUtil.request(context, url, 0, true,
									false)));
			if (ShareActivity
					.response(parent.activity).status.success) {
				Intent intent = new Intent(parent.activity.getBaseContext(),
						BaseActivity.class);
				// The started activity receives a new ActionItem of type 3 together with the
				// response and the share type.
				ActionItem actionitem2 = new ActionItem();
				actionitem2.type = 3;
				intent.putExtra("ActionItem", actionitem2);
				intent.putExtra("ApiFormShowList", ShareActivity.response(parent.activity));
				intent.putExtra("ShareType", ((ShareItem) ShareActivity
						.items(parent.activity).get(position)).shareType);
				parent.activity.startActivity(intent);
				ShareActivity.loadingDialog(parent.activity).dismiss();
				parent.activity.finish();
			} else {
				ShareActivity.loadingDialog(parent.activity).dismiss();
				ShareActivity.setSending(parent.activity, false);
				ShareActivity
						.handler(parent.activity)
						.post(new ShareSuccessRunnable(this));
			}
		} catch (Exception exception) {
			ShareActivity.loadingDialog(parent.activity).dismiss();
			ShareActivity.setSending(parent.activity, false);
			ShareActivity.handler(parent.activity)
					.post(new ShareErrorRunnable(this, exception));
			exception.printStackTrace();
		}
	}
}
