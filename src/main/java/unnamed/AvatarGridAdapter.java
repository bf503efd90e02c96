/*
 * Feeds a grid of avatar images for the detail page view. Each item is read as an AvatarItem,
 * shown as a square ImageView sized from the activity's imageWidth, and made clickable through
 * FavoriteAvatarClickListener. The item list is held by reference, so count and contents follow
 * the caller's list.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * 头像列表适配器
 */
public final class AvatarGridAdapter extends BaseAdapter {
    /**
     * 所属显示层
     */
    final WeShopDetailPageView view;

    /**
     * 数据项列表
     */
    private ArrayList items;

    /**
     * 构造器
     *
     * @param view  所属显示层
     * @param items 数据项列表
     */
    public AvatarGridAdapter(WeShopDetailPageView view, ArrayList items) {
        super();

        this.view = view;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A new ImageView is built on every call, so a recycled view passed in is not reused for a
        // non-null item; a null item returns the passed-in view unchanged, which may itself be
        // null.
        AvatarItem item = (AvatarItem) this.items.get(i);
        if (item != null) {
            ImageView iv = new ImageView(WeShopDetailPageView.getActivity(this.view));
            // Each side is one eighth of imageWidth, e.g. 720 gives 90 by 90 pixels, and the
            // loader gets the same size.
            iv.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.view).imageWidth / 8,
                    WeShopDetailPageView.getActivity(this.view).imageWidth / 8));
            WeShopDetailPageView.getActivity(this.view).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.view), item.imageUrl, iv, WeShopDetailPageView.getActivity(this.view).imageWidth / 8, WeShopDetailPageView.getActivity(this.view).imageWidth / 8, null, 0);
            iv.setOnClickListener(new FavoriteAvatarClickListener(this, item));
            view = iv;
        }

        return view;
    }
}
