package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopFinishView;

/**
 * On a click, runs a SendMessageTask with an action of type 240 aimed at the stored user id,
 * passing 0 and three nulls after the action. For example, user 42 gives the parameter
 * "&toUID=42".
 */
public final class ToUserClickListener implements View.OnClickListener {
  private WeShopFinishView view;
  private long userId;

  public ToUserClickListener(WeShopFinishView view, long userId) {
    this.view = view;
    this.userId = userId;
  }

  @Override
  public final void onClick(View v) {
    ActionItem actionItem = new ActionItem();
    actionItem.type = 240;
    actionItem.actionParam = "&toUID=" + this.userId;
    new SendMessageTask(WeShopFinishView.getActivity(this.view), actionItem, 0, null, null, null).execute();
  }
}
