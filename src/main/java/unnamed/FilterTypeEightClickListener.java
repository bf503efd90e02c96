/*
 * On click, builds an action of type 232 with parameter FilterType=8 and starts a filter load task
 * for it on the user-info view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopUserInfoView;

public final class FilterTypeEightClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;

    public FilterTypeEightClickListener(final WeShopUserInfoView demoView) {
        this.view = demoView;
    }

    @Override
    public final void onClick(final View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.type = 232;
        // Stores the same type 232 on the view as its pending action before the load begins.
        WeShopUserInfoView.setPendingActionType(view, 232);
        actionItem.actionParam = "FilterType=8";
        new FilterLoadTask(WeShopUserInfoView.getActivity(view), actionItem, 1, null, null, null).execute();
    }
}
