/*
 * Inflates the module roller layout into this LinearLayout and exposes the roller found there
 * through the public roller field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.ModulePageLayout;
import cn.ralrotra.client2967037.component.MyRoller;

public final class RollerPageView extends LinearLayout {

	public MyRoller roller;
	
	public RollerPageView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.view_component_module_roller, this);
		roller = findViewById(R.id.module_roller);
		
	}

}
