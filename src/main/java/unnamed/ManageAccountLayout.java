/*
 * Inflates the account settings screen and stores its ListView on the activity. It fills the list
 * with four string-resource entries and attaches ManageAccountItemClickListener. The list is
 * assigned to activity.settingsList rather than a local, so the activity keeps a reference after
 * construction. The header title comes from a string resource.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2967037.ManageAccountActivity;
import cn.ralrotra.client2967037.R;

/**
 * Draws the ListView in <code>ManageAccountActivity</code>.
 */
public final class ManageAccountLayout extends RelativeLayout {
	final ManageAccountActivity activity;
	
	/**
	 * Constructs <code>ManageAccountLayout</code> and registers event handlers,
	 * finally draws the ListView.
	 * @param activity The activity
	 * @param context The context
	 */
	public ManageAccountLayout(ManageAccountActivity activity, Context context) {
		super(context);
		
		this.activity = activity;
		
		inflate(context, 2130903137, this);
		activity.settingsList = (ListView)findViewById(R.id.settings_list);
		activity.settingsList.setDividerHeight(1);

		// The entry order fixes the positions the click listener switches on. Reordering or
		// inserting entries here must be mirrored there.
		activity.settingsList.setAdapter(new ArrayAdapter<String>(
				activity,
				android.R.layout.simple_list_item_1,
				new String[] {
						activity.getString(2131165349),
						activity.getString(2131165249),
						activity.getString(2131165351),
						activity.getString(2131165352)
		} ));
		activity.settingsList.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
		activity.setHeaderTitle(getResources().getString(2131165283), null);
	}
}
