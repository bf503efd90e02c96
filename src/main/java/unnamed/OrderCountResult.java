/*
 * Reads five per-status order counts straight from the reply root after the Result constructor has
 * run on it.
 */
package unnamed;

/**
 * How many of the user's orders wait in each status: to pay, to ship, to receive, to review, and
 * refunds.
 */
public final class OrderCountResult extends Result {

    public int unpaidCount;
    public int unshippedCount;
    public int unreceivedCount;
    public int uncommentedCount;
    public int refundCount;

    public OrderCountResult(Response root) {
        super(root);
        // Each count comes from a capitalised key on the root; none is summed or checked here.
        unpaidCount = root.getInt("UnpaidCount");
        unshippedCount = root.getInt("UnshippedCount");
        unreceivedCount = root.getInt("UnreceivedCount");
        uncommentedCount = root.getInt("UncommentedCount");
        refundCount = root.getInt("RefundCount");
    }
}
