/*
 * Close-button handler for the image preview that slides the preview panel up by one screen height
 * over 500 ms and hides it.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;

/**
 * 图片预览中点击关闭按钮的监听器
 */
final class ImageCloseClickListener implements View.OnClickListener {

    private MessageImageClickListener clickListener;

    ImageCloseClickListener(MessageImageClickListener listener) {
        this.clickListener = listener;
    }

    public final void onClick(View view) {
        //做动画
        TranslateAnimation translateAnimation =
                new TranslateAnimation(0.0F, 0.0F, 0.0F,
                        clickListener.adapter.activity.screenHeight * -1);
        // Same 500 ms as the slide-in in MessageImageClickListener, so opening and closing take
        // equal time.
        translateAnimation.setDuration(500L);
        //设置消失
        WeShopMessageHistroyListView.getPreviewPanel(clickListener.adapter.listView).startAnimation(translateAnimation);
        // Visibility is set to GONE right after the animation is started, without an end listener.
        WeShopMessageHistroyListView.getPreviewPanel(clickListener.adapter.listView).setVisibility(View.GONE);
    }
}
