/*
 * Toggles the detail page's expandable content on click, ignoring clicks while ExpandAnimationTask
 * is running. When the expanded flag is true, the content is made visible and animated with step
 * 15, which also bounces. When the flag is false, it is animated with step -22 and hidden by the
 * task afterwards. The distance is the content's current height.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

/**
 * 展开/收起点击事件监听器
 */
public final class ExpandToggleListener implements View.OnClickListener {
    /**
     * 所属显示层
     */
    private WeShopDetailPageView view;

    /**
     * 构造器
     *
     * @param view 所属显示层
     */
    public ExpandToggleListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (!WeShopDetailPageView.isAnimating(view)) {
            if (WeShopDetailPageView.isExpanded(view)) {
                WeShopDetailPageView.getExpandContent(view).setVisibility(View.VISIBLE);
                // setRotation exists only from API level 11, so older devices skip turning the
                // arrow.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getExpandArrow(view).setRotation(180);
                }
                new ExpandAnimationTask(view).execute(new Integer[]{Math.abs(WeShopDetailPageView.getExpandContent(view).getHeight()), 15});
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    WeShopDetailPageView.getExpandArrow(view).setRotation(360);
                }
                new ExpandAnimationTask(view).execute(new Integer[]{Math.abs(WeShopDetailPageView.getExpandContent(view).getHeight()), -22});
            }
        }
    }
}
