/*
 * On click, opens BaseActivity for a result with an ActionItem of type 211, with both IsModify and
 * IsFirst set false. It uses request code 60234, the same code ActivityResultHandler checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopReceiverAddressMgtView;

final class AddAddressClickListener
  implements View.OnClickListener
{
  private InitAddressListTask owner;

  AddAddressClickListener(InitAddressListTask owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View clicked)
  {
    // The progress dialog is shown and dismissed within this one call, around the
    // startActivityForResult request.
    WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).show();
    Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(this.owner.view), BaseActivity.class);
    ActionItem actionItem = new ActionItem();
    actionItem.type = 211;
    intent.putExtra("IsModify", false);
    intent.putExtra("IsFirst", false);
    intent.putExtra("ActionItem", actionItem);
    WeShopReceiverAddressMgtView.getActivity(this.owner.view).startActivityForResult(intent, 60234);
    WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).dismiss();
  }
}
