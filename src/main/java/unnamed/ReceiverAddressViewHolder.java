package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2967037.view.WeShopReceiverAddressMgtView;

/**
 * Holds the text views of one address row; the owner argument is not used.
 */
public final class ReceiverAddressViewHolder {
    TextView nameView;
    TextView tagView;
    TextView phoneView;
    TextView addressView;
    TextView zipView;

    ReceiverAddressViewHolder(WeShopReceiverAddressMgtView owner) {
    }
}
