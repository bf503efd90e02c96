/*
 * Highlights the grid item that gains selection with one color resource, and repaints the
 * previously highlighted view with the color saved at the last selection. When selection clears,
 * the last highlighted view is repainted the same way.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2967037.view.CListGridView;

public final class GridItemSelectionListener implements
		AdapterView.OnItemSelectedListener {
	public GridItemSelectionListener(CListGridView clistgridview) {
		listView = clistgridview;
		defaultColor = 0;
		selectedView = null;
	}

	private CListGridView listView;

	private int defaultColor;

	private View selectedView;

	@Override
	public final void onItemSelected(AdapterView paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// Failures while looking up colors or painting are swallowed, so whatever steps already
		// ran stay in effect.
		try {
			if (this.selectedView != null)
				this.selectedView.setBackgroundColor(defaultColor);
			this.defaultColor = listView.getResources().getColor(2131230812);
			this.selectedView = paramView;
			paramView.setBackgroundColor(paramView.getResources().getColor(2131230814));
		} catch (Exception localException) {
		}
	}

	@Override
	public final void onNothingSelected(AdapterView paramAdapterView) {
		View localView = this.selectedView;
		if (localView != null)
			this.selectedView.setBackgroundColor(defaultColor);
	}
}
