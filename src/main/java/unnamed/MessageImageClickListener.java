/*
 * Click handler for a chat image. It finds the matching ChatImageItem among the list view's image
 * items by imageId and shows it in the preview panel. It sizes and loads the preview image and
 * fills the title and detail. It then slides the panel down from above the screen, with
 * ImageAnimationListener turning the rotate icon, and wires the close button to
 * ImageCloseClickListener.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;

import java.util.Iterator;

final class MessageImageClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    //存放点击的内容
    private ChatMessage message;

    MessageImageClickListener(MessageAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    public final void onClick(View view) {
        if (WeShopMessageHistroyListView.getImageItems(this.adapter.listView) == null)
            return;
        Iterator iterator = WeShopMessageHistroyListView.getImageItems(this.adapter.listView).iterator();

        ChatImageItem imageItem;
        // Linear search that stops at the first item whose id equals the message's imageId; if
        // none matches, it returns silently and leaves the panel unchanged.
        do {
            if (!iterator.hasNext()) {
                return;
            }

            imageItem = (ChatImageItem) iterator.next();
        } while (imageItem.id != message.imageId);

        // A square three fifths of the screen width; for example, a screen 1080 px wide gives 648
        // by 648, and FIT_XY stretches the image to fill it.
        int size = adapter.activity.screenWidth * 3 / 5;
        WeShopMessageHistroyListView.getPreviewImage(adapter.listView).getLayoutParams().width = size;
        WeShopMessageHistroyListView.getPreviewImage(adapter.listView).getLayoutParams().height = size;
        WeShopMessageHistroyListView.getPreviewImage(adapter.listView).setScaleType(ImageView.ScaleType.FIT_XY);
        //将图片显示到画面
        adapter.activity.imageLoader.loadImage(this.adapter.activity,
                ApiClient.getImageUrl(this.adapter.activity, imageItem.imageUrl, size, size),
                WeShopMessageHistroyListView.getPreviewImage(adapter.listView),
                adapter.activity.defaultImage, size, size, null, 0);

        WeShopMessageHistroyListView.getPreviewTitle(adapter.listView).setText(imageItem.title);
        WeShopMessageHistroyListView.getPreviewDetail(adapter.listView).setText(imageItem.detail.toDisplayText());
        //设置大背景的显示动画
        WeShopMessageHistroyListView.getPreviewPanel(adapter.listView).setVisibility(View.VISIBLE);
        // Starts one screen height above and ends in place, the reverse of the close animation.
        TranslateAnimation translateAnimation =
                new TranslateAnimation(0.0F, 0.0F, adapter.activity.screenHeight * -1, 0.0F);
        //执行动画
        translateAnimation.setAnimationListener(new ImageAnimationListener(this));
        translateAnimation.setDuration(500L);
        WeShopMessageHistroyListView.getPreviewPanel(adapter.listView).startAnimation(translateAnimation);

        //为关闭按钮绑定关闭图片的监听器
        WeShopMessageHistroyListView.getCloseButton(adapter.listView).setOnClickListener(new ImageCloseClickListener(this));
    }
}
