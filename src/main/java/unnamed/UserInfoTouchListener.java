/*
 * Drives the pull-down header of the user-info view from touch events, reading the drag offset
 * from the view's slider. While the finger moves with a negative offset, the content's top margin
 * follows half the drag. On release the menu is expanded past -100, or hidden otherwise, and a
 * SlideAnimationTask returns the header in steps of -10.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2967037.view.WeShopUserInfoView;

public final class UserInfoTouchListener implements View.OnTouchListener {
    private WeShopUserInfoView view;

    public UserInfoTouchListener(WeShopUserInfoView owner) {
        this.view = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (WeShopUserInfoView.getSlider(view).offset < -100) {
                WeShopUserInfoView.expand(view);
            } else {
                WeShopUserInfoView.getMenuView(view).setVisibility(View.GONE);
            }
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) WeShopUserInfoView.getContentView(view).getLayoutParams();
        if (WeShopUserInfoView.getSlider(view).offset < 0 && event.getAction() == MotionEvent.ACTION_MOVE) {
            if (WeShopUserInfoView.getSlider(view).offset < -100) {
                WeShopUserInfoView.getMenuView(view).setVisibility(View.VISIBLE);
            }
            // The margin is -(150 dp + offset/2). For example, at offset -100 it is 50 px less
            // negative than the resting -150 dp.
            layoutParams.setMargins(0, -(DensityUtil.dpToPx(WeShopUserInfoView.getActivity(view), 150.0f) + (WeShopUserInfoView.getSlider(view).offset / 2)), 0, 0);
            WeShopUserInfoView.getContentView(view).setLayoutParams(layoutParams);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            Integer[] slideParams = new Integer[2];
            // The distance to animate is how far the margin sits below -150 dp, such as the 50 px
            // in the drag example above.
            slideParams[0] = DensityUtil.dpToPx(WeShopUserInfoView.getActivity(view), 150.0f) + ((LinearLayout.LayoutParams) WeShopUserInfoView.getContentView(view).getLayoutParams())
                    .topMargin;
            slideParams[1] = -10;
            new SlideAnimationTask(view).execute(slideParams);
        }
        // Returning false lets the touched view handle the event as well.
        return false;
    }
}
