/*
 * Holds the one or two products shown in one CardAdapter row. Both start null.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

public final class CardPair {
    public ProductInfo primary;
    public ProductInfo secondary;

    public CardPair(WeShopPersonalCenterView centerView) {
        this.primary = null;
        this.secondary = null;
    }
}
