/*
 * Lets the user drag a view vertically together with the back handle, and turns a tap without a
 * drag into showing the toolbar. The drag state lives on HtmlModeActivity behind static accessors:
 * last raw Y, a moved flag and a touching flag. These are set on down, updated on move and read on
 * up. HtmlModeDragListener uses the same fields, so both listeners share one drag state.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2967037.HtmlModeActivity;

final class HtmlModeBarTouchListener implements View.OnTouchListener {
	private HtmlModeWrapper owner;

	HtmlModeBarTouchListener(HtmlModeWrapper wrapper) {
		owner = wrapper;
	}

	@Override
	public final boolean onTouch(View arg0, MotionEvent arg1) {
		int handleLeft;
		int handleRight;
		int viewLeft;
		int viewRight;
		int newTop;
		int newBottom;
		int movedDistance;
		switch(arg1.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw Y is screen-relative, so the delta stays correct even while the view itself
			// moves under the finger.
			HtmlModeActivity.setLastY(owner.outer.activity, (int)arg1.getRawY());
			HtmlModeActivity.setMoved(owner.outer.activity, false);
			HtmlModeActivity.setTouching(owner.outer.activity, true);
			break;
		case MotionEvent.ACTION_MOVE:
			movedDistance = (int)arg1.getRawY() - HtmlModeActivity.getLastY(owner.outer.activity);
			handleLeft = HtmlModeActivity.getBackHandle(owner.outer.activity).getLeft();
			viewLeft = arg0.getLeft();
			newTop = arg0.getTop() + movedDistance;
			handleRight = HtmlModeActivity.getBackHandle(owner.outer.activity).getRight();
			viewRight = arg0.getRight();
			newBottom = movedDistance + arg0.getBottom();
			// Moves of 5 pixels or less are ignored and lastY is left unchanged, so small jitter
			// adds up until it passes the threshold. For example, moves of 3 then 4 pixels give a
			// delta of 7 on the second event, and that one is applied.
			if (HtmlModeActivity.isTouching(owner.outer.activity) &&
					(Math.abs(newTop - arg0.getTop()) > 5 ||
					Math.abs(newBottom - arg0.getBottom()) > 5)) {
				// keep the dragged views inside the visible area
				if (newTop < 0) {
					// Clamping at the top keeps the view's height. The bottom check runs second,
					// so when both limits are hit the max bottom wins.
					newBottom = 0 + arg0.getHeight();
					newTop = 0;
				}
				if (newBottom > HtmlModeActivity.getMaxBottom(owner.outer.activity)) {
					newBottom = HtmlModeActivity.getMaxBottom(owner.outer.activity);
					newTop = newBottom - arg0.getHeight();
				}
				arg0.layout(viewLeft, newTop, viewRight, newBottom);
				HtmlModeActivity.getBackHandle(owner.outer.activity).layout(handleLeft, newTop, handleRight, newBottom);
				HtmlModeActivity.setLastY(owner.outer.activity, (int)arg1.getRawY());
				HtmlModeActivity.setMoved(owner.outer.activity, true);
			}
			break;
		case MotionEvent.ACTION_UP:
			// A release without a drag counts as a tap. The toolbar is shown and both handles
			// hidden only if the toolbar is not already visible.
			if (!HtmlModeActivity.isMoved(owner.outer.activity)) {
				if (HtmlModeActivity.getToolbar(owner.outer.activity).getVisibility() != View.VISIBLE) {
					HtmlModeActivity.getToolbar(owner.outer.activity).setVisibility(View.VISIBLE);
					HtmlModeActivity.getBackHandle(owner.outer.activity).setVisibility(View.GONE);
					HtmlModeActivity.getToolbarHandle(owner.outer.activity).setVisibility(View.GONE);
				}
			}
			HtmlModeActivity.setTouching(owner.outer.activity, false);
			break;
		}
		// Returning false leaves every event unconsumed, so the view's own onTouchEvent still
		// receives it.
		return false;
	}
}
