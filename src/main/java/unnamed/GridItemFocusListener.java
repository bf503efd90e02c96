/*
 * Gives a grid item a sky-blue background while it has focus and sets it back to light gray when
 * focus leaves.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.MyGridImageTextItem;

public final class GridItemFocusListener implements View.OnFocusChangeListener{

	public GridItemFocusListener(MyGridImageTextItem item){
		
	}
	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			view.setBackgroundColor( view.getResources().getColor(R.color.SkyBlue) );
		}else{
			view.setBackgroundColor( view.getResources().getColor(R.color.LightGray) );
		}
	}

}
