/*
 * Returns the tapped address to the activity that opened the list: the receiver info at the
 * captured position goes into a result intent with code 10002 and the activity finishes. The
 * position was fixed when the row was bound and indexes the view's current list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class SelectAddressClickListener
  implements View.OnClickListener
{
  private AddressListAdapter owner;
  private int position;

  SelectAddressClickListener(AddressListAdapter owner, int position)
  {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public final void onClick(View clicked)
  {
    WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).show();
    Intent intent = new Intent();
    intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressList(this.owner.view).receivers.get(this.position));
    this.owner.activity.setResult(10002, intent);
    this.owner.activity.finish();
    WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).dismiss();
  }
}
