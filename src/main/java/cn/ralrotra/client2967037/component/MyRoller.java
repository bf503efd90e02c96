/*
 * Joins the titles of the items into one marquee line that scrolls without end. A tap opens only
 * the first item.
 */
package cn.ralrotra.client2967037.component;

import java.util.List;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.PageItem;
import unnamed.PageItemClickListener;

/**
 * A line that scrolls the titles of a roller module's items; a tap opens the first item.
 */
public class MyRoller extends TextView {

    public MyRoller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever, and the view must be selected for a marquee to run.
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }

    public void setItems(List<PageItem> items) {
        StringBuilder text = new StringBuilder();
        for (PageItem item : items) {
            text.append(item.title).append("    ");
        }
        // Titles are separated by four spaces, and trim drops the trailing gap. With no items the
        // text is empty and no click listener is set.
        setText(text.toString().trim());
        if (items.size() > 0) {
            setOnClickListener(new PageItemClickListener(getContext(), items.get(0)));
        }
    }
}
