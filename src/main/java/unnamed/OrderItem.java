/*
 * Parses the product being bought from its node; being Serializable, it can be passed in an Intent
 * or Bundle.
 */
package unnamed;

import java.io.Serializable;

/**
 * The product an order buys: its SKU and shop, its title, its stock, the count to buy and its
 * price (value, with the currency as label).
 */
public final class OrderItem implements Serializable {

    public long itemId;
    public long skuId;
    public long shopId;
    public String title;
    public int stock;
    public int buyCount;
    public OptionTag price;

    public OrderItem(Response node) {
        itemId = node.getLong("itemId");
        skuId = node.getLong("skuId");
        shopId = node.getLong("shopId");
        title = node.getString("title");
        stock = node.getInt("stock");
        buyCount = node.getInt("buyCount");
        // Price and currency stay strings inside an OptionTag: price "9.90" with currency "CNY"
        // gives value "9.90" and label "CNY".
        price = new OptionTag(node.getString("price"), node.getString("currency"));
    }
}
