/*
 * Inflates the module image layout into this LinearLayout. It exposes the FrameImageView found
 * there through the public frame field, so the caller can fill it.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.FrameImageView;
import cn.ralrotra.client2967037.component.ModulePageLayout;

public final class FrameImagePageView extends LinearLayout {

	public FrameImageView frame;
	
	public FrameImagePageView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.view_component_module_image, this);
		frame = findViewById(R.id.module_image);
	}

}
