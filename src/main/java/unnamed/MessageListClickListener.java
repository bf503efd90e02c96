/*
 * Click handler that does nothing when clicked; the list view passed in is not kept.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;

public final class MessageListClickListener implements View.OnClickListener {
    public MessageListClickListener(WeShopMessageHistroyListView listView) {
    }

    public final void onClick(View view) {
    }
}
