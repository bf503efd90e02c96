package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.ImgTxtButton;

public final class ButtonFocusListenerB implements View.OnFocusChangeListener{
	
	public ButtonFocusListenerB(ImgTxtButton imgTxtButton){
		
	}

	/**
	 * The view must contain a TextView tagged "mText". Gaining focus turns its text DeepPink, and
	 * losing focus restores the ImageTextButton colour.
	 */
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {				
			((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.DeepPink));
		}else{
			((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.ImageTextButton));
		}
	}
}
