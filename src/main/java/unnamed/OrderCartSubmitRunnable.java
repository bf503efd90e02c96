/*
 * Runnable that gathers the seller comments and then starts the submit task on a new thread.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopOrderCartView;

/**
 * Takes the seller comments as written and submits the settlement off the UI thread.
 */
final class OrderCartSubmitRunnable implements Runnable {

    final OrderCartSubmitClickListener listener;

    OrderCartSubmitRunnable(OrderCartSubmitClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        // readComments runs on the calling thread before the submit thread exists, so it always
        // finishes before OrderCartSubmitTask starts.
        WeShopOrderCartView.readComments(listener.view);
        new Thread(new OrderCartSubmitTask(this)).start();
    }
}
