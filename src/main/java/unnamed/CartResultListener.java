/*
 * A single callback that takes an OrderCartResult once it has been loaded again.
 */
package unnamed;

/**
 * Hears the settlement loaded again for another receiver.
 */
public interface CartResultListener {

    void onCartResult(OrderCartResult result);
}
