/*
 * Posted by SubmitEvaluationTask to the view's handler after a successful URL-based submission. It
 * shows toast string 2131165189, sets result code 60235 and finishes the activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2967037.view.WeShopEvaluationView;

final class FinishSubmitRunnable implements Runnable {
    private SubmitEvaluationTask parent;

    /**
     * 构造器
     *
     * @param parent 父类
     */
    FinishSubmitRunnable(SubmitEvaluationTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // 提交成功
        Toast.makeText(WeShopEvaluationView.getActivity(this.parent.parent.view),
                2131165189, Toast.LENGTH_SHORT).show();

        // The result is set before finish() so that it is delivered with the closing activity.
        WeShopEvaluationView.getActivity(this.parent.parent.view).setResult(60235);

        // 关闭界面
        WeShopEvaluationView.getActivity(this.parent.parent.view).finish();
    }
}
