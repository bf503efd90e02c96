/*
 * Inflates one list row into this LinearLayout and exposes its container view and title label as
 * public fields for the caller to fill. The host activity passed in is not stored.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;

/**
 * Manages the item that shows in a list.
 */
public final class ListRowLayout extends LinearLayout {
	/**
	 * The container view of the row.
	 */
	public View container;
	
	/**
	 * The text displays in the row.
	 */
	public TextView titleText;

	/**
	 * Constructs a <code>ListRowLayout</code> and initialize all fields.
	 * @param host the calling activity
	 * @param context the context(should be the same as the calling activity
	 * 		in general cases).
	 */
	public ListRowLayout(BaseActivity host, Context context) {
		super(context);
		inflate(context, 2130903201, this);
        // Both lookups search the views just inflated into this layout, so they must come after
        // the inflate call. Either one is null if the layout has no view with that id.
        container = findViewById(R.id.swipable_container);
        titleText = findViewById(R.id.swipable_item_name_label);
	}
}
