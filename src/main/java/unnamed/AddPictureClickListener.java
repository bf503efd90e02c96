/*
 * Starts the picture-picking screen from the evaluation view when at least one cover info exists.
 * Otherwise it posts ShowMessageRunnable to the view's handler to show an error. The picker is
 * started with request code 60234, which PicturePickResultListener matches when the activity
 * result comes back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopEvaluationView;

import java.io.Serializable;

/**
 * 添加图片点击事件监听器
 */
public final class AddPictureClickListener implements View.OnClickListener {
    /**
     * 所属显示层
     */
    final WeShopEvaluationView view;

    /**
     * 构造器
     *
     * @param view 所属显示层
     */
    public AddPictureClickListener(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopEvaluationView.getCoverInfos(this.view).size() > 0) {
            Intent intent = new Intent(WeShopEvaluationView.getActivity(view), BaseActivity.class);
            ActionItem action = new ActionItem();
            action.type = 200007;
            intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverInfos(view).get(0));
            intent.putExtra("ActionItem", action);
            intent.putParcelableArrayListExtra("SelectedPics",
                    WeShopEvaluationView.getSelectedPics(this.view));
            // The result comes back through the activity with this same request code, together
            // with the view's current selected-picture list sent above.
            WeShopEvaluationView.getActivity(view).startActivityForResult(intent, 60234);
        } else {
            // 显示提示信息
            WeShopEvaluationView.getHandler(this.view).post(new ShowMessageRunnable(this));
        }
    }
}
