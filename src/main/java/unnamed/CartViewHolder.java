package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.view.WeShopCartView;

// CartAdapter的条目控件
public final class CartViewHolder {

	// 选中控件
	ImageView checkBox;
	// 选中点击范围
	LinearLayout itemRow;
	// 点击范围
	LinearLayout checkArea;
	// 商品图片
	ImageView productImage;
	// 商品名称
	TextView nameText;
	// 商品信息
	TextView specText;
	//商品价格
	TextView priceText;
	// 库存
	TextView stockText;
	// 编辑
	TextView editButton;
	// 计算结果比较大控件
	TextView quantityText;
	// 店铺名称
	TextView storeNameText;

	/**
	 * The argument is not used. Product holders leave storeNameText null and store holders set
	 * only checkBox and storeNameText, and CartAdapter relies on those nulls.
	 */
	CartViewHolder(WeShopCartView view) {
	}
}
