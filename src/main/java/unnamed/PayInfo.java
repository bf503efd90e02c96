/*
 * Reads four strings from the pay reply root after the Result constructor; none is checked,
 * decoded or verified here.
 */
package unnamed;

/**
 * What paying trades asks of the payment service: a title and the amount to show, the order to pay
 * (as the service's SDK takes it) and the service's public key, which checks its answer.
 */
public final class PayInfo extends Result {

    public String title;
    public String amount;
    public String orderInfo;
    public String publicKey;

    public PayInfo(Response root) {
        super(root);
        title = root.getString("title");
        amount = root.getString("amount");
        orderInfo = root.getString("orderInfo");
        publicKey = root.getString("publicKey");
    }
}
