/*
 * Drags a view vertically together with the toolbar handle, in the same way
 * HtmlModeBarTouchListener does, and shares its lastY, moved and touching state on
 * HtmlModeActivity. A release without a drag acts as a back press. The web view goes back a page
 * if it can; otherwise an exit confirmation dialog is shown. Both dialog buttons get this listener
 * so they can reach the activity through owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2967037.HtmlModeActivity;

final class HtmlModeDragListener implements View.OnTouchListener {
	final HtmlModeWrapper owner;

	HtmlModeDragListener(HtmlModeWrapper wrapper) {
		owner = wrapper;
	}

	@Override
	public final boolean onTouch(View arg0, MotionEvent arg1) {
		int viewLeft;
		int viewRight;
		int handleLeft;
		int handleRight;
		int newTop;
		int newBottom;
		int movedDistance;
		boolean hasAction = false;
		switch(arg1.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastY(owner.outer.activity, (int)arg1.getRawY());
			HtmlModeActivity.setTouching(owner.outer.activity, true);
			HtmlModeActivity.setMoved(owner.outer.activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// A move is applied only when the delta since the last applied move exceeds 5 pixels.
			// The handle is laid out with the same top and bottom, so the two stay level.
			movedDistance = (int)arg1.getRawY() - HtmlModeActivity.getLastY(owner.outer.activity);
			viewLeft = arg0.getLeft();
			handleLeft = HtmlModeActivity.getToolbarHandle(owner.outer.activity).getLeft();
			newTop = arg0.getTop() + movedDistance;
			viewRight = arg0.getRight();
			handleRight = HtmlModeActivity.getToolbarHandle(owner.outer.activity).getRight();
			newBottom = movedDistance + arg0.getBottom();
			if (HtmlModeActivity.isTouching(owner.outer.activity) &&
					(Math.abs(newTop - arg0.getTop()) > 5 ||
					Math.abs(newBottom - arg0.getBottom()) > 5)) {
				// keep the dragged views inside the visible area
				if (newTop < 0) {
					newBottom = 0 + arg0.getHeight();
					newTop = 0;
				}
				if (newBottom > HtmlModeActivity.getMaxBottom(owner.outer.activity)) {
					newBottom = HtmlModeActivity.getMaxBottom(owner.outer.activity);
					newTop = newBottom - arg0.getHeight();
				}
				arg0.layout(viewLeft, newTop, viewRight, newBottom);
				HtmlModeActivity.getToolbarHandle(owner.outer.activity).layout(handleLeft, newTop, handleRight, newBottom);
				HtmlModeActivity.setLastY(owner.outer.activity, (int)arg1.getRawY());
				HtmlModeActivity.setMoved(owner.outer.activity, true);
			}
			break;
		case MotionEvent.ACTION_UP:
			// The touching flag is cleared here only after a drag. After a tap it stays set until
			// the next down sets it again.
			if (!HtmlModeActivity.isMoved(owner.outer.activity)) {
				if (owner.outer.activity.webView.canGoBack()) {
					owner.outer.activity.webView.goBack();
					hasAction = true;
				} else {
					AlertDialog.Builder b = new AlertDialog.Builder(owner.outer.activity);
					b.setIcon(2130837662);
					b.setTitle(2131165224);
					b.setMessage(2131165375);
					b.setPositiveButton(2131165221, new ExitDialogClickListener(this));
					b.setNegativeButton(2131165222, new ExitDialogCancelListener(this));
					b.show();
				}
			} else {
				HtmlModeActivity.setTouching(owner.outer.activity, false);
			}
			break;
		}
		// This is true only when a tap navigated the web view back, which consumes that up event.
		// Every other event is passed on.
		return hasAction;
	}
}
