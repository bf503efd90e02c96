/*
 * Controls the main WebView. It logs page starts and cancels loading on SSL errors. When a page
 * finishes, it reveals the page and bars, hides the loading and error frames, marks the activity
 * as loaded and syncs cookies. Link navigation is parsed by ApiClient.parseUrl: ACTION links
 * launch an item of the current page by index, ACTIONGROUP links launch a group's first item, and
 * pass-through links are left to the WebView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.main;

/**
 * WebView客户端
 *
 */
public final class MainWebViewClient extends WebViewClient {

	/**
	 * Activity对象
	 */
	private main mainActivity;

	/**
	 * 构造方法
	 * @param main Activity对象
	 */
	public MainWebViewClient(final main main) {
		this.mainActivity = main;
	}

	/**
	 * 页面开始加载
	 */
	@Override
	public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		ApiClient.debug("AppDebug", "onPageStarted:" + url);
	}
	
	/**
	 * 证书错误时取消加载
	 */
	@Override
	public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
		handler.cancel();
	}

	/**
	 * 页面完整加载后
	 */
	@Override
	public void onPageFinished(final WebView view, final String url) {
		
		ApiClient.debug("AppDebug", "onPageFinished");
		
		super.onPageFinished(view, url);

		view.getSettings().setBlockNetworkImage(false); // 设置显示图片
		view.getSettings().setLoadsImagesAutomatically(true); // 加载图片

		view.setVisibility(View.VISIBLE); // 显示页面
		mainActivity.findViewById(R.id.loadingFrame).setVisibility(View.GONE); // 隐藏加载框
		mainActivity.findViewById(R.id.errorFrame).setVisibility(View.GONE); // 隐藏错误框
		mainActivity.findViewById(R.id.navBar).setVisibility(View.VISIBLE); // 显示导航栏
		mainActivity.findViewById(R.id.topBar).setVisibility(View.VISIBLE); // 显示顶部栏

		main.setLoaded(true);
		main.setLoading(mainActivity, false);

		CookieSyncManager.getInstance().sync(); // 同步cookie
	}
			
	/**
	 * 页面Url改变
	 */
	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {

		ApiClient.debug("AppDebug", "shouldOverrideUrlLoading:" + url);

		UrlAction action = ApiClient.parseUrl(mainActivity, url); // 解析Url

		if (action.type == UrlActionType.ACTION) { // Action类别

			// action.value is the item index. An index at or beyond the item count launches
			// nothing, and a non-numeric value makes Integer.parseInt throw NumberFormatException.
			if (main.getPage(mainActivity).items.size() > Integer.parseInt(action.value)) {
				ActionItem item = main.getPage(mainActivity).items.get(Integer.parseInt(action.value));
				ActionLauncher.launch(mainActivity, item, null);
			}
		}
		else if (action.type == UrlActionType.ACTIONGROUP) { // ActionGroup类别

			boolean internalHandled = false;
			int groupId = Integer.parseInt(action.value);

			// Every group whose id matches is handled. A group with more than one item launches
			// its first item together with an InnerItem that carries the whole group. A group with
			// exactly one item launches that item alone. An empty group is only marked as handled.
			for (int i = 0; i < main.getPage(mainActivity).groups.size(); i++) {
				if (main.getPage(mainActivity).groups.get(i).id == groupId) {
					if (main.getPage(mainActivity).groups.get(i).items.size() > 1) {
						InnerItem innerItem = new InnerItem(true, main.getPage(mainActivity).groups.get(i), null);
						ActionLauncher.launch(mainActivity, main.getPage(mainActivity).groups.get(i).items.get(0), innerItem);
						internalHandled = true;
					}
					else {
						if (main.getPage(mainActivity).groups.get(i).items.size() == 1) {
							ActionLauncher.launch(mainActivity, main.getPage(mainActivity).groups.get(i).items.get(0), null);
						}
						internalHandled = true;
					}
				}
			}

			// When no group matches, the id is passed to parseUrl again as an "actionitems:" URL.
			if (!internalHandled) {
				ApiClient.parseUrl(mainActivity, "actionitems:" + groupId);
			}
		}
		else if (action.passThrough) {
			super.shouldOverrideUrlLoading(view, url);
			// Returning false lets the WebView load a pass-through URL itself.
			return false;
		}

		// Returning true tells the WebView the URL has been handled, so it does not load it. This
		// also applies to any type that is neither an action, a group nor pass-through.
		return true;
	}
}
