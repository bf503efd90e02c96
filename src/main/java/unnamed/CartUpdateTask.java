/*
 * A worker-thread job that fetches the order cart for the owner's cart id and this receiver's id,
 * then hands the result to the owner's listener.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopOrderCartView;

/**
 * Loads the settlement for the chosen receiver (id 0: the default one) and hands it to the listener
 * on the UI thread.
 */
public final class CartUpdateTask implements Runnable {

    private CartReceiverResultListener owner;
    private ReceiverInfo receiver;

    public CartUpdateTask(CartReceiverResultListener owner, ReceiverInfo receiver) {
        this.owner = owner;
        this.receiver = receiver;
    }

    public final void run() {
        try {
            OrderCartResult result = ApiClient.getOrderCart(WeShopOrderCartView.getActivity(owner.view),
                    WeShopOrderCartView.getCartId(owner.view), receiver.id);
            // The callback is posted rather than called, so the listener touches views only on the
            // handler's thread.
            WeShopOrderCartView.getHandler(owner.view).post(() -> owner.listener.onCartResult(result));
        } catch (Exception e) {
            // A failed load is only logged, and the listener is not called for it.
            e.printStackTrace();
        }
    }
}
