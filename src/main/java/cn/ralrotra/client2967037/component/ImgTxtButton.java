/*
 * Builds an icon and a label side by side, centered vertically. Focus changes go to
 * ButtonFocusListener and touches to ButtonTouchListener, each given this button.
 */
package cn.ralrotra.client2967037.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.R;
import unnamed.ButtonFocusListener;
import unnamed.ButtonTouchListener;

/**
 * A title-bar button of an icon and a word; the word turns DeepPink while pressed or focused.
 */
public class ImgTxtButton extends LinearLayout {

    public ImgTxtButton(Context context, int icon, String text) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // The padding values are raw pixels, not dp.
        setPadding(12, 8, 12, 8);
        // It is both focusable and clickable, so it takes focus and touch events the way a button
        // does.
        setFocusable(true);
        setClickable(true);
        ImageView image = new ImageView(context);
        image.setImageResource(icon);
        addView(image);
        TextView label = new TextView(context);
        label.setTag("mText");
        label.setText(text);
        label.setTextColor(getResources().getColor(R.color.ImageTextButton));
        addView(label);
        setOnFocusChangeListener(new ButtonFocusListener(this));
        setOnTouchListener(new ButtonTouchListener(this));
    }
}
