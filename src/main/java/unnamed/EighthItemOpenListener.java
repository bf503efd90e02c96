/*
 * On click, copies the sourceId of the eighth ImageRef (index 7) into the "SourceID" extra and
 * starts the stored intent. Each click reuses that same intent and overwrites the extra, and the
 * list needs at least eight entries.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.component.LayoutImageView;

import java.util.List;

public final class EighthItemOpenListener implements View.OnClickListener{

	private Intent intent;
	private List list;
	private BaseActivity activity;
	
	public EighthItemOpenListener(LayoutImageView view, Intent intent, List list, BaseActivity activity)
	{
		this.intent = intent;
		this.list = list;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		intent.putExtra("SourceID", ((ImageRef)list.get(7)).sourceId);
		activity.startActivity(intent);
	}
	
}
