/*
 * Touch listener that changes an option row's background to show a press; its constructor ignores
 * the adapter and the position.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2967037.R;

/**
 * Marks an option row while it is pressed; the click itself is left to the row.
 */
final class OptionTouchListener implements View.OnTouchListener {

    OptionTouchListener(OptionListAdapter adapter, int position) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundResource(R.color.listcolor_press);
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            // UP, CANCEL and every other action except MOVE reset the background to transparent
            // (0); MOVE leaves the pressed colour in place.
            v.setBackgroundColor(0);
        }
        // Returning false leaves the event unconsumed, so the row's own click handling still runs.
        return false;
    }
}
