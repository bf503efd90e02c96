/*
 * Posted by SubmitEvaluationTask when the status of the API submission reports failure; it shows
 * that status message through the evaluation view's showError on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopEvaluationView;

final class ShowSubmitResultRunnable implements Runnable {
    private SubmitEvaluationTask parent;

    private SubmitResult result;

    ShowSubmitResultRunnable(SubmitEvaluationTask parent, SubmitResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        // 显示错误提示
        WeShopEvaluationView.showError(this.parent.parent.view, WeShopEvaluationView.getActivity(this.parent.parent.view),
                this.result.status.message);
    }
}
