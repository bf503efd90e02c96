/*
 * Extends the plain content page with an 80 dp round portrait, which is added above the title,
 * info line and HTML that show then appends.
 */
package cn.ralrotra.client2967037.view;

import android.content.Context;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.component.RoundImageView;
import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.HtmlPageInfo;
import unnamed.HtmlPageLoader;

/**
 * A person's page: a round portrait, the name, an info line and the profile.
 */
public class PersonDetailPageView extends ContentShowView {

    public PersonDetailPageView(Context context) {
        super(context);
    }

    @Override
    public void init(BaseActivity activity, ActionItem item, HtmlPageInfo page) {
        // The size is converted from dp to pixels, so the portrait keeps its physical size on any
        // screen density. The same size is used for the view and for the requested image.
        int size = DensityUtil.dpToPx(activity, 80);
        RoundImageView portrait = new RoundImageView(activity, null);
        addView(portrait, new LayoutParams(size, size));
        activity.imageLoader.loadImage(activity, HtmlPageLoader.load(activity, page.imageUrl, size, size), portrait,
                activity.defaultImage, size, size, null, 0);
        // Unlike the parent's init, this records no originalUrl and installs no menu helper.
        show(activity, page);
    }
}
