/*
 * Inflates the module list layout into this LinearLayout and exposes the list found there through
 * the public list field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.ModulePageLayout;
import cn.ralrotra.client2967037.component.MyListView;

public final class ListPageView extends LinearLayout {
	public MyListView list;
	
	public ListPageView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.view_component_module_list, this);
		list = findViewById(R.id.module_list);
	}

}
