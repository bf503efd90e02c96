/*
 * Click handler for the load-more placeholder row: it shows the row's spinner, advances the
 * history page index and starts the history load on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;

final class EmptyItemClickListener implements View.OnClickListener {

    private MessageAdapter adapter;

    EmptyItemClickListener(MessageAdapter adapter){
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        WeShopMessageHistroyListView.incrementPageIndex(adapter.listView);
        new Thread(WeShopMessageHistroyListView.getLoadRunnable(adapter.listView)).start();
    }
}
