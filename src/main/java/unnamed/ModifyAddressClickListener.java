/*
 * Starts the edit activity for the address shown in the detail view, passing the modify flag, the
 * current receiver info and an action item of type 213 under request code 60234. The detail result
 * handler takes over when that activity returns result 10001.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopReceiverAddressDetailView;

public final class ModifyAddressClickListener
  implements View.OnClickListener
{
  private WeShopReceiverAddressDetailView view;

  public ModifyAddressClickListener(WeShopReceiverAddressDetailView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clicked)
  {
    WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
    Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
    intent.putExtra("IsModify", true);
    intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
    ActionItem actionItem = new ActionItem();
    actionItem.type = 213;
    intent.putExtra("ActionItem", actionItem);
    WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent, 60234);
    // Dismissed right after the start call returns, so the dialog covers only the launch, not the
    // edit.
    WeShopReceiverAddressDetailView.getProgressDialog(this.view).dismiss();
  }
}
