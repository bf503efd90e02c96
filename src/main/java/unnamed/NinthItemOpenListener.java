/*
 * Tap handler for a layout's ninth picture: it puts that picture's source id into a prepared
 * intent and starts the intent from the given activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.component.LayoutImageView;

import java.util.List;

public final class NinthItemOpenListener implements View.OnClickListener{

	private Intent intent;
	private List list;
	private BaseActivity activity;
	
	/**
	 * The LayoutImageView argument is not kept, and the raw List has its element cast to ImageRef
	 * on each click.
	 */
	public NinthItemOpenListener(LayoutImageView view, Intent intent, List list, BaseActivity activity)
	{
		this.intent = intent;
		this.list = list;
		this.activity = activity;
	}

	/**
	 * Copies sourceId from list index 8 into the shared intent as SourceID. The list must hold at
	 * least nine ImageRefs.
	 */
	@Override
	public final void onClick(View v) {
		// The same intent object is reused, so SourceID is overwritten on every tap; the cast
		// throws ClassCastException if index 8 holds anything but an ImageRef.
		intent.putExtra("SourceID", ((ImageRef)list.get(8)).sourceId);
		activity.startActivity(intent);
	}
	
}
