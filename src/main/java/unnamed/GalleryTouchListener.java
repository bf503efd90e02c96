package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2967037.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener{
	private ModulePageGallery page;
	
	GalleryTouchListener(ModulePageGallery page,ModulePageLayout layout){
		this.page = page;
	}
	
	/**
	 * Sets this gallery's touch flag on down or move and clears it on up or cancel. Other actions
	 * leave it unchanged.
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE){
			ModulePageLayout.getTouchStates(page.owner).set(page.index, true);
		}else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
			ModulePageLayout.getTouchStates(page.owner).set(page.index, false);
		}
		// Returning false lets the gallery still handle the event itself.
		return false;
	}
	
}
