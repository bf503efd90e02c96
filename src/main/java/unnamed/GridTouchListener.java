/*
 * Touch listener that always returns false, so each touch goes on to the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2967037.view.CListGridView;

public final class GridTouchListener implements View.OnTouchListener {
	public GridTouchListener(CListGridView clistgridview) {
	}

	@Override
	public final boolean onTouch(View paramView,
			MotionEvent paramMotionEvent) {
		return false;
	}
}
