/*
 * Hosts one gallery of a module page and registers it with the owner layout. The constructor
 * appends a false touch state and a true first-item state to the owner's lists. It keeps the new
 * last position as index, so the touch and select listeners update this gallery's entries. Both
 * lists must grow in step for one index to fit both.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.ModulePageLayout;
import cn.ralrotra.client2967037.component.MyGallery;

public final class ModulePageGallery extends LinearLayout{
	final ModulePageLayout owner;
	public MyGallery gallery;
	int index;
	private RelativeLayout infoLayout;
	boolean enabled = true;
	
	public ModulePageGallery(ModulePageLayout layout, Context context) {
		super(context);
		owner = layout;
		inflate(context, R.layout.view_component_module_gallery, this);
		gallery = findViewById(R.id.module_page_gallery);
		infoLayout = findViewById(R.id.module_page_gallery_info);
		infoLayout.setVisibility(View.GONE);
		gallery.setSpacing(-1);
		
		ModulePageLayout.getTouchStates(layout).add(false);
		ModulePageLayout.getFirstItemStates(layout).add(true);
		index = ModulePageLayout.getTouchStates(layout).size() - 1;
		
		gallery.setOnTouchListener(new GalleryTouchListener(this,layout));
		gallery.setOnItemSelectedListener(new GallerySelectListener(this,layout));
	}
}
