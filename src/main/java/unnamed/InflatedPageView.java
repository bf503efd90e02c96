/*
 * Inflates a layout chosen by its resource name into this LinearLayout. View.inflate with a root
 * returns that root, so view is this layout itself. The layout is sized to the owner's screen
 * width, with a height of five eighths of that width: a width of 1080 gives a height of 675.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2967037.component.ModulePageLayout;

public final class InflatedPageView extends LinearLayout {
	public View view;
	public InflatedPageView(ModulePageLayout layout, Context context,String viewLabel) {
		super(context);
		view = View.inflate(context, DensityUtil.getLayoutId(context, viewLabel), this);
		LayoutParams params = new android.widget.LinearLayout.LayoutParams(ModulePageLayout.getScreenWidth(layout), (ModulePageLayout.getScreenWidth(layout) * 5 / 8));
		view.setLayoutParams(params);
	}
}
