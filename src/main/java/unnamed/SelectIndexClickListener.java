package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.BaseActivity;

/**
 * Listener that selects the given index in the activity when clicked.
 */
public final class SelectIndexClickListener implements View.OnClickListener {
	
	private BaseActivity activity;
	/**
	 * Fixed at construction, so each item needs its own listener instance.
	 */
	private int index;
	
	public SelectIndexClickListener(BaseActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@Override
	public void onClick(View view) {
		// The clicked view is ignored; only the stored index is passed on.
		activity.selectIndex(index, true);
	}
}
