/*
 * Rebuilds its rows each time setImageResource is called. It caps the list at nine, sizes every
 * cell from the activity's screen width, and loads each picture through the activity's image
 * loader at the cell size. Each cell gets a listener chosen by its position. All the listeners
 * share one Intent for ImageViewDialogActivity and the whole list.
 */
package cn.ralrotra.client2967037.component;

import java.util.List;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.ImageViewDialogActivity;
import unnamed.ApiClient;
import unnamed.EighthItemOpenListener;
import unnamed.FifthItemOpenListener;
import unnamed.FirstItemOpenListener;
import unnamed.FourthItemOpenListener;
import unnamed.ImageRef;
import unnamed.NinthItemOpenListener;
import unnamed.SecondItemOpenListener;
import unnamed.SeventhItemOpenListener;
import unnamed.SixthItemOpenListener;
import unnamed.ThirdItemOpenListener;

/**
 * Up to nine pictures in rows of three (one picture alone shows larger); tapping a picture opens
 * the picture dialog with that picture's source.
 */
public class LayoutImageView extends LinearLayout {

    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setImageResource(BaseActivity activity, List<ImageRef> list) {
        // Clears the previous pictures, so a repeated call replaces them rather than adding to
        // them.
        removeAllViews();
        Intent intent = new Intent(activity, ImageViewDialogActivity.class);
        int count = Math.min(list.size(), 9);
        // With a screen width of 1080, a single picture is 540 pixels square. Two or more are 270
        // each, three to a row.
        int size = count == 1 ? activity.screenWidth / 2 : activity.screenWidth / 4;
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // A new row starts at indexes 0, 3 and 6, so five pictures give a row of three and a
            // row of two. row is never null when used, because index 0 always creates one.
            if (i % 3 == 0) {
                row = new LinearLayout(activity);
                addView(row);
            }
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(2, 2, 2, 2);
            row.addView(image, params);
            // getImageUrl is given the cell size for both sides, and so is the loader.
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, list.get(i).url, size, size), image,
                    activity.defaultImage, size, size, null, 0);
            image.setOnClickListener(openListener(i, count, intent, list, activity));
        }
    }

    /**
     * Picks a listener class by index. Index 8 and anything past it fall to the ninth, though
     * count never goes past nine.
     */
    private View.OnClickListener openListener(int index, int count, Intent intent, List<ImageRef> list, BaseActivity activity) {
        switch (index) {
        case 0:
            return new FirstItemOpenListener(this, intent, list, activity);
        case 1:
            return new SecondItemOpenListener(this, intent, list, activity);
        case 2:
            return new ThirdItemOpenListener(this, intent, list, activity);
        case 3:
            return new FourthItemOpenListener(this, intent, list, activity);
        case 4:
            return new FifthItemOpenListener(this, intent, list, activity);
        case 5:
            return new SixthItemOpenListener(this, intent, list, activity);
        case 6:
            return new SeventhItemOpenListener(this, intent, list, activity);
        case 7:
            return new EighthItemOpenListener(this, intent, list, activity);
        default:
            return new NinthItemOpenListener(this, intent, list, activity);
        }
    }
}
