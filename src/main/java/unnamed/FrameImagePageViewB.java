package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.FrameImageView;
import cn.ralrotra.client2967037.component.ModulePageLayout;

/**
 * Uses the same layout and view id as FrameImagePageView, exposing the frame image through frame.
 */
public final class FrameImagePageViewB extends LinearLayout {

	public FrameImageView frame;
	
	public FrameImagePageViewB(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.view_component_module_image, this);
		frame = (FrameImageView) findViewById(R.id.module_image);
	}

}
