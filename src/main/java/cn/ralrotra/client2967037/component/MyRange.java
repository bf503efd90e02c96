/*
 * Keeps a count and a maximum and shows the count between two buttons; the view itself is the
 * click listener of both. A tap computes the next count, applies it only inside 1 to max, then
 * tells the listener. setCount and setMax apply their values as given, with no range check and no
 * listener call.
 */
package cn.ralrotra.client2967037.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.OnChangeListener;

/**
 * A count picker: "-", the count, "+". The count stays between 1 and the maximum; each change is
 * reported to the listener.
 */
public class MyRange extends LinearLayout implements View.OnClickListener {

    private int count = 1;
    private int max = Integer.MAX_VALUE;
    private OnChangeListener listener;
    private Button minus;
    private Button plus;
    private TextView countView;

    public MyRange(Context context) {
        this(context, null);
    }

    public MyRange(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        minus = new Button(context);
        minus.setText("-");
        countView = new TextView(context);
        countView.setGravity(Gravity.CENTER);
        countView.setMinEms(3);
        plus = new Button(context);
        plus.setText("+");
        addView(minus);
        addView(countView);
        addView(plus);
        minus.setOnClickListener(this);
        plus.setOnClickListener(this);
        countView.setText(String.valueOf(count));
    }

    public void setCount(int count) {
        this.count = count;
        countView.setText(String.valueOf(count));
    }

    public int getCount() {
        return count;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setOnChange(OnChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Any view other than plus counts as minus.
        int next = view == plus ? count + 1 : count - 1;
        // At a count of 1, minus gives 0 and is ignored. With max 5 and count 5, plus gives 6 and
        // is ignored. At Integer.MAX_VALUE, plus overflows to a negative number, which this check
        // also rejects.
        if (next >= 1 && next <= max) {
            setCount(next);
            // The listener is optional and hears only of changes made by taps.
            if (listener != null) {
                listener.onChange(next);
            }
        }
    }
}
