/*
 * Gesture callbacks for a LayoutRelative that act only while its touchEnabled and scrollEnabled
 * flags are both set. A down event then marks the layout as scrolling. A scroll from x 100 to 140
 * with y moving from 50 to 53 is consumed, while a leftward or steeper drag is not.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.ralrotra.client2967037.component.LayoutRelative;

public final class RelativeGestureListener  extends GestureDetector.SimpleOnGestureListener{

	private LayoutRelative relative;
	public RelativeGestureListener(LayoutRelative relative){
		this.relative = relative;
	}
	
	@Override
	public final boolean onDown(MotionEvent e) {
		
		if (relative.touchEnabled && relative.scrollEnabled)
        {
			LayoutRelative.setScrolling(relative, true);
        }
        
		return super.onDown(e);
	}
	
	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Either event may be null, and then the scroll is never consumed.
		if(e1!=null&&e2!=null)
		{
			if (relative.touchEnabled && relative.scrollEnabled)
            {
				if(!LayoutRelative.isScrolling(relative))
                {
                    if (LayoutRelative.getScrollListener(relative) != null)
                    {
                        LayoutRelative.getScrollListener(relative);
                    }
                }
				// Consumed only for a nearly horizontal drag to the right
				return ((e1.getX() - e2.getX() < 0f) && (Math.abs(e1.getY() - e2.getY()) < 6f));
            }
			
		}
		return false;
	}
}
