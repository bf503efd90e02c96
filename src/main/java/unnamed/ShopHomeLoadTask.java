/*
 * Loads a shop home page in the background, then either opens it in a new BaseActivity or adds a
 * WeShopShopHomeView to the given container. The constructor shows a loading dialog at once.
 * doInBackground builds the wsindex URL from the action parameter and common parameters, and
 * stores the parsed result in a field that onPostExecute reads. targetMode picks the outcome: 0
 * starts the activity, 1 starts it for result, and a negative value builds the view in place.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.LayoutRelative;
import cn.ralrotra.client2967037.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends AsyncTask {
	private ActionItem actionItem;
	private Context context;
	private InnerItem innerItem;
	private LoadingDialog progressDialog;
	private ShopHomeResult result;
	private Intent intent;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private int targetMode;


	protected final Object doInBackground(Object[] params) {
		return fetchShopHome();
	}

	@Override
	protected final void onPostExecute(Object o) {
		ShopHomeResult shopHome = (ShopHomeResult) o;

		// A null result means the request or the parsing threw, so a generic data error string is
		// shown instead of a status message.
		if (this.result != null){
			if (this.result.status.success) {
				if (this.targetMode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ShopHomeIndex", this.result);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory the activity is started with FLAG_ACTIVITY_NO_HISTORY,
					// so it is not kept on the back stack once the user leaves it.
					if (!this.actionItem.keepHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.targetMode == 0) {
						this.context.startActivity(this.intent);
					}else if (this.targetMode == 1) {
						((Activity) this.context).startActivityForResult(this.intent, 60234);
					}
				} else {
					WeShopShopHomeView shopHomeView = new WeShopShopHomeView(this.context);
					shopHomeView.setLayoutParams(this.layoutParams);
					// The context is cast to BaseActivity here, so the in-place mode needs a
					// BaseActivity context.
					shopHomeView.bind((BaseActivity) this.context, this.actionItem, this.result);
					this.container.addView(shopHomeView);
				}
			} else {
				ActionLauncher.showError((Activity) this.context, this.result.status.message, this.result.status);
			}

		}else {
			ActionLauncher.showError((Activity) this.context, this.context.getString(R.string.error_data2), null);
		}


		// The loading dialog is dismissed after every branch above.
		this.progressDialog.dismiss();
		super.onPostExecute(shopHome);

	}

	public ShopHomeLoadTask(Context context, ActionItem actionItem,int targetMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.targetMode = targetMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.progressDialog =LoadingDialog.create(context);
		this.progressDialog.show();
	}

	/**
	 * Runs on the background thread. On any exception the result field stays null, and
	 * onPostExecute reports that as a data error.
	 */
	private ShopHomeResult fetchShopHome()	{
		try	{
			Context ctx = this.context;
			String actionParam = this.actionItem.actionParam;
			String url = ServerConfig.getBaseUrl(ctx, "") + "/weshop/shop/wsindex." + ServerConfig.pageExtension + "?" + actionParam + ServerConfig.getCommonParams(ctx);
			this.result = new ShopHomeResult(HttpUtil.request(ctx, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
			this.progressDialog.dismiss();
		}
		return this.result;
	}
}
