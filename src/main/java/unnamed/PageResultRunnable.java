/*
 * Shows a failed page-load status on the handler thread through the detail view's showResult,
 * passing the view's activity.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeiboDetailPageView;

final class PageResultRunnable implements Runnable {
    private PageLoadRunnable loader;
    private EditNumResult result;

    PageResultRunnable(PageLoadRunnable loader, EditNumResult result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        this.loader.view.showResult(WeiboDetailPageView.getActivity(this.loader.view), this.result);
    }
}
