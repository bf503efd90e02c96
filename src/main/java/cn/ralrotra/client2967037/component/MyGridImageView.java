/*
 * Measures a square cell by passing the width spec as the height spec, so a 200-pixel-wide cell is
 * offered 200 pixels of height too. Other cells measure as a normal ImageView.
 */
package cn.ralrotra.client2967037.component;

import android.content.Context;
import android.widget.ImageView;

/**
 * A picture cell of a grid list; a square cell is as tall as it is wide.
 */
public class MyGridImageView extends ImageView {

    private boolean square;

    public MyGridImageView(Context context, boolean square) {
        super(context);
        this.square = square;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
    }
}
