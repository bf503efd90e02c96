/*
 * Lays out an icon above a centered title on a light gray background. Focus changes are left to
 * GridItemFocusListener.
 */
package cn.ralrotra.client2967037.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.R;
import unnamed.GridItemFocusListener;

/**
 * A cell of the home's group grid: an icon over a title; its background shows focus.
 */
public class MyGridImageTextItem extends LinearLayout {

    public MyGridImageTextItem(Context context, int icon, String title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The padding values are raw pixels, not dp.
        setPadding(4, 8, 4, 8);
        setBackgroundColor(getResources().getColor(R.color.LightGray));
        ImageView image = new ImageView(context);
        image.setImageResource(icon);
        addView(image);
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextColor(getResources().getColor(R.color.ImageTextButton));
        addView(text);
        // The background set above is only the starting look; any change on focus is up to the
        // listener.
        setOnFocusChangeListener(new GridItemFocusListener(this));
    }
}
