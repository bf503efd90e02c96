package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.ModulePageLayout;
import cn.ralrotra.client2967037.component.MyListView;

/**
 * Uses the same layout and list id as ListPageView. The list is exposed for the owner to fill.
 */
public final class ListPageViewB extends LinearLayout {
	public MyListView list;
	
	public ListPageViewB(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.view_component_module_list, this);
		list = (MyListView) findViewById(R.id.module_list);
	}

}
