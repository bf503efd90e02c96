/*
 * Parses the submit reply after the base status, and keeps the trade ids and pay types as the raw
 * strings received, without splitting them.
 */
package unnamed;

/**
 * Reply of /weshop/order/WsOrderCartSubmit: whether the orders made are to be paid, their trade ids
 * ("11,12") and the ways to pay them.
 */
public final class CartSubmitResult extends Result {

    public boolean needPay;
    public String tradeIds;
    public String payTypes;

    public CartSubmitResult(Response root) {
        super(root);
        needPay = root.getBoolean("NeedPay");
        tradeIds = root.getString("TradeIds");
        payTypes = root.getString("PayTypes");
    }
}
