package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopFinishView;

/**
 * On a click, builds an action of type 232 with "FilterType=0". It runs a FilterLoadTask for the
 * finish view's activity, passing 1 and three nulls after the action.
 */
public final class FilterClickListener implements View.OnClickListener {
  private WeShopFinishView view;

  public FilterClickListener(WeShopFinishView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    ActionItem actionItem = new ActionItem();
    actionItem.type = 232;
    actionItem.actionParam = "FilterType=0";
    new FilterLoadTask(WeShopFinishView.getActivity(this.view), actionItem, 1, null, null, null).execute();
  }
}
