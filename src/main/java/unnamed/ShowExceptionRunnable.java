/*
 * Posted by SubmitEvaluationTask when submission throws, so that the exception's message is shown
 * through the evaluation view's showError on the handler's thread rather than on the worker
 * thread.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopEvaluationView;

final class ShowExceptionRunnable implements Runnable {
    private SubmitEvaluationTask parent;

    private Exception e;

    /**
     * 构造器
     *
     * @param parent 父类
     * @param e      异常对象
     */
    ShowExceptionRunnable(SubmitEvaluationTask parent, Exception e) {
        this.parent = parent;
        this.e = e;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showError(this.parent.parent.view, WeShopEvaluationView.getActivity(this.parent.parent.view),
                this.e.getMessage());
    }
}
