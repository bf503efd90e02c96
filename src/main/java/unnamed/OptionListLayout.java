/*
 * Inflates the option layout into itself, stores its ListView on the parent activity with
 * one-pixel dividers, and then has the activity load its options.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2967037.OptionListActivity;
import cn.ralrotra.client2967037.R;

public final class OptionListLayout extends RelativeLayout {

	public OptionListLayout(final OptionListActivity parent, final Context context) {
		super(context);

		this.inflate(context, R.layout.option, this);

		parent.optionListView = (ListView) this.findViewById(R.id.optionlist);
		parent.optionListView.setDividerHeight(1);
		// Called last so that optionListView is already set on the parent when the options load.
		OptionListActivity.loadOptions(parent);
	}

}
