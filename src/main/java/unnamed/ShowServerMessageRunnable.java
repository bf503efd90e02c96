/*
 * Posted by SubmitEvaluationTask when the status of the URL-based submission reports failure, so
 * that the server message carried by the EditNumResult is shown through showError on the handler's
 * thread.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopEvaluationView;

final class ShowServerMessageRunnable implements Runnable {
    private SubmitEvaluationTask parent;

    private EditNumResult result;

    /**
     * 构造器
     *
     * @param parent 父类
     * @param result 结果信息
     */
    ShowServerMessageRunnable(SubmitEvaluationTask parent, EditNumResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        // 显示错误提示
        WeShopEvaluationView.showError(this.parent.parent.view, WeShopEvaluationView.getActivity(this.parent.parent.view),
                this.result.message);
    }
}
