/*
 * Tints the "mText"-tagged text of a button deep pink when a finger goes down and restores the
 * normal button color on release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.ImgTxtButton;

public final class ButtonTouchListener implements View.OnTouchListener{
	public ButtonTouchListener(ImgTxtButton imgTxtButton){
		
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.DeepPink));
		}else if(event.getAction() == MotionEvent.ACTION_UP){
			((TextView)v.findViewWithTag("mText")).setTextColor(v.getResources().getColor(R.color.ImageTextButton));
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs. Only ACTION_UP restores the color; other actions leave it as it is.
		return false;
	}
	 
}
