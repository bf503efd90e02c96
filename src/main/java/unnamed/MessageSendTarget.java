/*
 * Click listener that, on every tap, hands itself to a new MessageSendRunnable and runs it on a
 * fresh thread, so onClick returns at once.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;

/**
 * The chat's send button: sends the typed message on a worker thread.
 */
public final class MessageSendTarget implements View.OnClickListener {
    /**
     * Public and final; the runnable is handed this whole target rather than the view alone.
     */
    public final WeShopMessageHistroyListView listView;

    public MessageSendTarget(WeShopMessageHistroyListView view) {
        this.listView = view;
    }

    public final void onClick(View view) {
        // Each tap starts its own thread, so two quick taps start two threads.
        new Thread(new MessageSendRunnable(this)).start();
    }
}
