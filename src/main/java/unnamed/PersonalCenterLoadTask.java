/*
 * Loads the personal center page when run. It fetches the current page of 20 items with the action
 * parameter plus kid=2, then stores the returned current page and page count on the view. It sets
 * the list's last-page flag from those two values and posts the result to the handler as
 * PersonalCenterRefreshRunnable.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask implements Runnable {
	final WeShopPersonalCenterView view;

	public PersonalCenterLoadTask(WeShopPersonalCenterView view) {
		this.view = view;
	}

	public final void run() {
		try {
			String param = WeShopPersonalCenterView.getActionItem(this.view).actionParam + "&kid=2";
			HomePageResult homePage = 
					ApiClient.fetchHomePage(WeShopPersonalCenterView.getActivity(this.view), param, WeShopPersonalCenterView.getCurrentPage(this.view), 20);
			if (homePage.status.success) {
				WeShopPersonalCenterView.setCurrentPage(this.view, homePage.paging.currentPage);
				WeShopPersonalCenterView.setPageCount(this.view, homePage.paging.pageCount);
				// E.g. page 3 of 3 sets the last-page flag, while page 2 of 3 clears it so that a
				// further page can still load.
				if (WeShopPersonalCenterView.getCurrentPage(this.view) == WeShopPersonalCenterView.getPageCount(this.view)) {
					WeShopPersonalCenterView.getListView(this.view).isLastPage = true;
				} else {
					WeShopPersonalCenterView.getListView(this.view).isLastPage = false;
				}
				WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterRefreshRunnable(this, homePage));
			} else {
				// An unsuccessful status, like an exception, only closes the progress dialog.
				WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterErrorRunnable(this));
			}
		} catch (Exception e) {
			WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterErrorRunnable(this));
			e.printStackTrace();
		}
	}
}
