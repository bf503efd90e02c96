/*
 * Fetches the detail page's HTML on a worker thread and then either renders it or passes the
 * failure to the page's handler. A loading flag on the view stops overlapping runs, and every path
 * after the fetch clears it and dismisses the progress dialog. A failed status goes to
 * HtmlLoadResultRunnable and a thrown exception to LoadErrorDialogRunnable. Both are posted to the
 * handler so that the UI is touched on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements Runnable {
    final WeiboDetailPageView view;

    public HtmlLoadRunnable(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // A run that starts while another is still loading returns at once, without touching the
        // dialog.
        if (!WeiboDetailPageView.isLoading(this.view)) {
            WeiboDetailPageView.setLoading(this.view, true);
            ApiClient.log("ZhuiDebug", "StartLoadingHtml");
            try {
                // The request held by the view supplies the zid, action id and parameter. The
                // result is stored on the view before it is inspected.
                WeiboDetailPageView.setResult(this.view, ApiClient.fetchHtmlPage(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getRequest(this.view).zid,
                        WeiboDetailPageView.getRequest(this.view).actionId, "", WeiboDetailPageView.getRequest(this.view).actionParam, 1, 0, "", "", 200,
                        WeiboDetailPageView.getRequest(this.view), true));
                ApiClient.log("ZhuiDebug", "EndLoadingHtml");
                if (!WeiboDetailPageView.getResult(this.view).status.success) {
                    EditNumResult result = WeiboDetailPageView.getResult(this.view).status;
                    WeiboDetailPageView.setLoading(this.view, false);
                    WeiboDetailPageView.getProgressDialog(this.view).dismiss();
                    WeiboDetailPageView.getHandler(this.view).post(new HtmlLoadResultRunnable(this, result));
                } else {
                    WeiboDetailPageView.renderHtml(this.view, WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getResult(this.view).detail.html);
                    WeiboDetailPageView.setLoading(this.view, false);
                    WeiboDetailPageView.getProgressDialog(this.view).dismiss();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                WeiboDetailPageView.setLoading(this.view, false);
                WeiboDetailPageView.getProgressDialog(this.view).dismiss();
                WeiboDetailPageView.getHandler(this.view).post(new LoadErrorDialogRunnable(this, ex));
            }
        }
    }
}
