/*
 * Adds a full-width picture, half as tall as it is wide, ahead of the page content that
 * ContentShowView's show lays out.
 */
package cn.ralrotra.client2967037.view;

import android.content.Context;
import android.widget.ImageView;

import cn.ralrotra.client2967037.BaseActivity;
import unnamed.ActionItem;
import unnamed.HtmlPageInfo;
import unnamed.HtmlPageLoader;

/**
 * A commodity's page: its picture across the screen, its name, price line and description.
 */
public class CommodityDetailPageView extends ContentShowView {

    public CommodityDetailPageView(Context context) {
        super(context);
    }

    @Override
    public void init(BaseActivity activity, ActionItem item, HtmlPageInfo page) {
        int width = activity.screenWidth;
        ImageView picture = new ImageView(activity);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // For example, a 1080-pixel screen gives a 1080×540 picture. CENTER_CROP fills that area
        // and trims whatever does not fit.
        addView(picture, new LayoutParams(width, width / 2));
        // The image URL goes through HtmlPageLoader with the same size, then to the activity's
        // image loader along with the default image.
        activity.imageLoader.loadImage(activity, HtmlPageLoader.load(activity, page.imageUrl, width, width / 2), picture,
                activity.defaultImage, width, width / 2, null, 0);
        // The picture is added before show runs, so it comes first among the view's children.
        show(activity, page);
    }
}
