/*
 * Does the same launch as AddPictureClickListener, but fires from the add-picture cell that
 * PictureGridAdapter builds, and reaches the evaluation view through the adapter's view field.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopEvaluationView;

import java.io.Serializable;

/**
 * 添加图片点击响应事件
 *
 */
final class AddPictureListener implements View.OnClickListener {
    /**
     * 视图填充适配器
     */
    private PictureGridAdapter parent;

    /**
     * 构造器
     *
     * @param parent 视图填充适配器
     */
    AddPictureListener(PictureGridAdapter parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopEvaluationView.getActivity(this.parent.view), BaseActivity.class);
        ActionItem action = new ActionItem();
        action.type = 200007;
        // Requires a non-empty cover info list, since get(0) throws IndexOutOfBoundsException
        // otherwise; unlike AddPictureClickListener, nothing here checks the size first.
        intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCoverInfos(this.parent.view).get(0));
        intent.putExtra("ActionItem", action);
        intent.putParcelableArrayListExtra("SelectedPics",
                WeShopEvaluationView.getSelectedPics(this.parent.view));
        WeShopEvaluationView.getActivity(this.parent.view).startActivityForResult(intent, 60234);
    }
}
