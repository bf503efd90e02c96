/*
 * Reacts to each touch on the activity. It first notifies the activity. It then turns the sliding
 * layout's touch handling off while the owner layout reports a touched gallery, and on otherwise.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.component.ModulePageLayout;

public final class ModuleTouchHandler implements TouchCallback {
	
	private ModulePageLayout owner;
	private BaseActivity activity;
	
	public ModuleTouchHandler(ModulePageLayout layout, BaseActivity activity) {
		owner = layout;
		this.activity = activity;
	}
	
	@Override
	public final void onActivityTouch(MotionEvent event) {
		activity.onContentTouched();
		if(ModulePageLayout.isGalleryTouched(owner)){
			activity.slidingLayout.setTouchable(false);
		}else{
			activity.slidingLayout.setTouchable(true);
		}
	}
	
}
