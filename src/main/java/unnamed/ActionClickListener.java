/*
 * Opens the activity's action menu on any click by calling show() on the actionMenu of the
 * BaseActivity passed in at construction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.BaseActivity;

/**
 * 点击后显示Action菜单
 * 
 */
public final class ActionClickListener implements View.OnClickListener {
    private BaseActivity activity;

    public ActionClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.actionMenu.show();
    }
}
