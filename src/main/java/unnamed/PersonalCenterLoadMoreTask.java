/*
 * Fetches the current page of the personal center home page, 20 items per page, using the action
 * item's parameter. A successful result is posted to the view's handler as ResultApplyTask; an
 * exception posts LoadMoreDismissTask instead.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadMoreTask implements Runnable {
	final WeShopPersonalCenterView view;

	public PersonalCenterLoadMoreTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	public final void run() {
		try {
			HomePageResult homePage = ApiClient.fetchHomePage(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getActionItem
					(this.view).actionParam, WeShopPersonalCenterView.getCurrentPage(this.view), 20);
			if (homePage.status.success) {
				WeShopPersonalCenterView.getHandler(this.view).post(new ResultApplyTask(this, homePage));
			}
		} catch (Exception e) {
			WeShopPersonalCenterView.getHandler(this.view).post(new LoadMoreDismissTask(this));
			e.printStackTrace();
		}
	}
}
