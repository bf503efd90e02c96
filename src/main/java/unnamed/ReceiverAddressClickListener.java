/*
 * Click handler for one row of the receiver address list. It passes the address at its fixed
 * position, together with an action of type 200004, to a new activity started for a result with
 * request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverAddressClickListener implements View.OnClickListener {
    private AddressListAdapter owner;
    private int position;

    ReceiverAddressClickListener(final AddressListAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        // The progress dialog is shown and dismissed within the same click, around building and
        // starting the intent, so it shows only while that work runs.
        WeShopReceiverAddressMgtView.getProgressDialog(owner.view).show();
        final Intent intent = new Intent(owner.activity, BaseActivity.class);
        // The item is read from the address list at click time, so it must be Serializable or the cast
        // throws.
        intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getAddressList(owner.view).receivers.get(position));
        final ActionItem actionItem = new ActionItem();
        actionItem.type = 200004;
        intent.putExtra("ActionItem", actionItem);
        owner.activity.startActivityForResult(intent, 60234);
        WeShopReceiverAddressMgtView.getProgressDialog(owner.view).dismiss();
    }
}
