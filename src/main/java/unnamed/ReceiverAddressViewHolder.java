package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2967037.view.WeShopReceiverAddressMgtView;

/**
 * Holds the text views of one address row: the receiver, the full address, the default tag and
 * the use and details links; the owner argument is not used.
 */
public final class ReceiverAddressViewHolder {
    TextView useButton;
    TextView tagView;
    TextView detailsButton;
    TextView receiverNameView;
    TextView fullAddressView;

    ReceiverAddressViewHolder(WeShopReceiverAddressMgtView owner) {
    }
}
