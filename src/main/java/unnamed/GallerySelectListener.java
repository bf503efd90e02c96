/*
 * Records in the owner layout's first-item states whether this gallery has its first item
 * selected: position 0 stores true and any other position stores false. The entry written is the
 * one at the gallery's index, and clearing the selection changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2967037.component.ModulePageLayout;

final class GallerySelectListener implements AdapterView.OnItemSelectedListener{
	private ModulePageGallery page;
	
	GallerySelectListener(ModulePageGallery page,ModulePageLayout layout){
		this.page = page;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> parents, View view,
			int position, long id) {
		if(position == 0){
			ModulePageLayout.getFirstItemStates(page.owner).set(page.index, true);
		}else{
			ModulePageLayout.getFirstItemStates(page.owner).set(page.index, false);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		
	}
}
