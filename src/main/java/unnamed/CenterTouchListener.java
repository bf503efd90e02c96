/*
 * Moves the personal center header with a drag. On ACTION_MOVE with a negative scroll offset, it
 * sets the header's top margin from half the offset and shows the hint view once the offset is
 * past -100. On UP or CANCEL it runs a ScrollAnimator. On UP it also calls triggerRefresh when the
 * offset is below -100, and otherwise hides the hint. It returns false, so the touched view still
 * handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

public final class CenterTouchListener implements View.OnTouchListener {
    private WeShopPersonalCenterView centerView;

    public CenterTouchListener(WeShopPersonalCenterView centerView) {
        this.centerView = centerView;
    }

    public final boolean onTouch(final View v, final MotionEvent event) {
        if (event.getAction() == 1) {
            // The threshold is checked on UP before the header is animated back, so a release past
            // -100 triggers the refresh.
            if (WeShopPersonalCenterView.getScrollView(this.centerView).offset < -100) {
                WeShopPersonalCenterView.triggerRefresh(this.centerView);
            } else {
                WeShopPersonalCenterView.getHintView(this.centerView).setVisibility(View.GONE);
            }
        }
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) WeShopPersonalCenterView.getHeaderView(this.centerView).getLayoutParams();
        // Outside an ACTION_MOVE (2) with a negative offset, the header is only animated back, and
        // only on UP or CANCEL (3).
        if (WeShopPersonalCenterView.getScrollView(this.centerView).offset >= 0
                || event.getAction() != 2) {
            if (event.getAction() == 1 || event.getAction() == 3) {
                int dpToPx =
                        DensityUtil.dpToPx(WeShopPersonalCenterView.getActivity(this.centerView), 150.0f);
                // Distance back is the header size plus topMargin. For example, 450 - 400 = 50,
                // replayed in steps of -10.
                int abs =
                        ((LinearLayout.LayoutParams) WeShopPersonalCenterView.getHeaderView(
                                this.centerView).getLayoutParams()).topMargin;
                new ScrollAnimator(this.centerView).execute(new Integer[]{dpToPx + abs, -10});
            }
        } else {
            if (WeShopPersonalCenterView.getScrollView(this.centerView).offset < -100) {
                WeShopPersonalCenterView.getHintView(this.centerView).setVisibility(View.VISIBLE);
            }
            // The top margin is minus the sum of 150dp and half the offset, using integer
            // division. For example, with 150dp at 450 and an offset of -200, the margin is -(450
            // - 100) = -350, so the header moves 100 for a drag of 200.
            layoutParams.setMargins(0, -(DensityUtil.dpToPx(
                    WeShopPersonalCenterView.getActivity(this.centerView), 150.0f)
                    + WeShopPersonalCenterView.getScrollView(this.centerView).offset / 2), 0, 0);
            WeShopPersonalCenterView.getHeaderView(this.centerView).setLayoutParams(layoutParams);
        }
        return false;
    }
}
