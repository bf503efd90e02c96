/*
 * Reads the submit reply's three fields from lowercase keys on the root, after the Result
 * constructor has run.
 */
package unnamed;

/**
 * The reply to a submitted order: whether it is to be paid now, its trade id and the pay types
 * (names separated by commas).
 */
public final class OrderSubmitResponse extends Result {

    public boolean needPay;
    public long tid;
    public String payTypeList;

    public OrderSubmitResponse(Response root) {
        super(root);
        needPay = root.getBoolean("needPay");
        tid = root.getLong("tid");
        payTypeList = root.getString("payTypeList");
    }
}
