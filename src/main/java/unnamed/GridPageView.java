/*
 * Inflates the module grid layout into this LinearLayout and exposes the grid found there through
 * the public grid field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.ModulePageLayout;
import cn.ralrotra.client2967037.component.MyGridView;

public final class GridPageView extends LinearLayout {

	public MyGridView grid;
	
	public GridPageView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.view_component_module_grid, this);
		grid = findViewById(R.id.module_page_grid);
	}

}
