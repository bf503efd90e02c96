/*
 * Loads the next page of the detail list on a worker thread, using the first or second page
 * counter according to the view's mode, and stores the result on the view. On success it posts
 * ListUpdateRunnable, which appends the page and closes the dialog. On a failed status it posts
 * PageResultRunnable and dismisses the dialog itself.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeiboDetailPageView;

public final class PageLoadRunnable implements Runnable {
    final WeiboDetailPageView view;

    public PageLoadRunnable(final WeiboDetailPageView demoView) {
        this.view = demoView;
    }

    @Override
    public final void run() {
        try {
            switch (WeiboDetailPageView.getMode(view)) {
                case 1:
                    WeiboDetailPageView.setResultHolder(view, ApiClient.loadList(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getQuery(view), WeiboDetailPageView.getFirstPage(view), false));
                    break;
                case 2:
                    WeiboDetailPageView.setResultHolder(view, ApiClient.loadList(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getQuery(view), WeiboDetailPageView.getSecondPage(view), false));
                    break;
                // With any other mode nothing is loaded, so the check below reads whatever result
                // the view already held.
                default:
                    break;
            }
            if (!WeiboDetailPageView.getResultHolder(view).status.success) {
                EditNumResult status = WeiboDetailPageView.getResultHolder(view).status;
                WeiboDetailPageView.getHandler(view).post(new PageResultRunnable(this, status));
                WeiboDetailPageView.getProgressDialog(view).dismiss();
            } else {
                WeiboDetailPageView.getHandler(view).post(new ListUpdateRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeiboDetailPageView.getProgressDialog(view).dismiss();
        }
    }
}
