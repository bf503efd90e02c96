/*
 * On each gallery selection, lets the sliding layout take touches only while the first image is
 * shown, and updates the counter text.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2967037.AlbumActivity;

final class AlbumSelectionListener implements AdapterView.OnItemSelectedListener {
	private AlbumView albumView;

	AlbumSelectionListener(AlbumView view, AlbumActivity activity) {
		this.albumView = view;
	}

	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		if(position==0) {
			this.albumView.activity.slidingLayout.setTouchable(true);
		}
		else {
			this.albumView.activity.slidingLayout.setTouchable(false);
		}
		// The position is zero-based, so selecting index 2 of 5 paths shows "3/5".
		AlbumActivity.getCounterView(this.albumView.activity).setText((position+1)+"/"+AlbumActivity.getPaths(this.albumView.activity).length);
	}

	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
