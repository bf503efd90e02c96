/*
 * Counterpart of FinishSubmitRunnable for a successful API submission: it shows the same toast but
 * sets result code 222 before finishing the activity, so the two submission paths end with
 * different codes.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2967037.view.WeShopEvaluationView;

final class FinishSuccessRunnable implements Runnable {
    private SubmitEvaluationTask parent;

    FinishSuccessRunnable(SubmitEvaluationTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(this.parent.parent.view), 2131165189,
                Toast.LENGTH_SHORT).show();

        WeShopEvaluationView.getActivity(this.parent.parent.view).setResult(222);

        // 关闭界面
        WeShopEvaluationView.getActivity(this.parent.parent.view).finish();
    }
}
