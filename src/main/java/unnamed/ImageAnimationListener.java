/*
 * Listener for the preview panel's slide-in animation that turns the rotate icon to 180 degrees
 * when the animation starts and to 360 when it ends. Both calls are skipped below API 11, where
 * View.setRotation does not exist.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;

/**
 * 展開了聊天圖片會執行的操作
 */
final class ImageAnimationListener implements Animation.AnimationListener {
    private MessageImageClickListener clickListener;

    ImageAnimationListener(MessageImageClickListener listener) {
        this.clickListener = listener;
    }

    public final void onAnimationEnd(Animation animation) {
        if (Build.VERSION.SDK_INT >= 11) {
            WeShopMessageHistroyListView.getRotateIcon(clickListener.adapter.listView).setRotation(360.0F);
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        if (Build.VERSION.SDK_INT >= 11) {
            WeShopMessageHistroyListView.getRotateIcon(clickListener.adapter.listView).setRotation(180.0F);
        }
    }
}
