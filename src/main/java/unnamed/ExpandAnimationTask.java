/*
 * Animates the detail page's expandable content in small offsets pushed from a background thread.
 * animate() sleeps between steps and publishes {distance, step, index} triples; onProgressUpdate
 * turns each triple into an offset for setExpandOffset, and onPostExecute flips the expanded flag.
 * The animating flag is set before the work and cleared after it, and ExpandToggleListener checks
 * that flag to ignore clicks in between.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

public final class ExpandAnimationTask extends AsyncTask {
	
	private WeShopDetailPageView view;
	
	/**
	 * 构造器
	 * 
	 * @param view 所属显示层
	 */
	ExpandAnimationTask(WeShopDetailPageView view) {
		super();
		
		this.view = view;
	}
	
	@Override
	protected final void onPreExecute() {
		// 设置标志位
		WeShopDetailPageView.setAnimating(view, true);
		// Applies to the thread running onPreExecute, which is the one that called execute, not
		// the background worker.
		Process.setThreadPriority(-19);
		super.onPreExecute();
	}
	
	@Override
	protected final void onProgressUpdate(Object[] values) {
		Integer[] progress = (Integer[])values;
		
		// Example: distance 100, step 15 and index 7 give a total of 105 and a remainder of -5, so
		// the last offset is 15 - 5 = 10, and the seven offsets add up to exactly 100.
		int totalOffset = Math.abs(progress[1]) * progress[2];
		int remainOffset = progress[0] - totalOffset;
		
		int offset;
		if (progress[1] < 0) {
			if (remainOffset > 0) {
				offset = progress[1];
			} else {
				offset = -(Math.abs(progress[1]) - Math.abs(remainOffset));
			}
		} else {
			if (remainOffset > 0) {
				offset = progress[1];
			} else {
				offset = Math.abs(progress[1]) - Math.abs(remainOffset);
			}
		}
		
		WeShopDetailPageView.setExpandOffset(this.view, offset);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return this.animate((Integer[])params);
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		Void ret = (Void)result;
		
		if (!WeShopDetailPageView.isExpanded(this.view)) {
			WeShopDetailPageView.getExpandContent(this.view).setVisibility(View.INVISIBLE);
		}
		
		WeShopDetailPageView.setExpanded(this.view, Boolean.valueOf(!WeShopDetailPageView.isExpanded(this.view)));
		WeShopDetailPageView.setAnimating(this.view, false);
		
		super.onPostExecute(ret);
	}
	
	private Void animate(Integer... params) {
		if (params.length == 2) {
			// Rounds up, e.g. 100 / 15 = 6, plus 1 for the remainder of 10, gives 7 steps; a
			// distance of 0 gives no steps.
			int totalStep = params[0] / Math.abs(params[1]);
			if (params[0] % Math.abs(params[1]) != 0) {
				totalStep += 1;
			}
			
			for (int i = 0; i < totalStep; i++) {
				publishProgress(new Integer[]{params[0], params[1], (i + 1)});
				
				try {
					Thread.sleep(2);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			// Only positive steps bounce, moving 10% of the distance out and back in quarter-size
			// steps. For example, distance 100 and step 15 give a bounce of 10 and a quarter step
			// of 3, so offsets -3,-3,-3,-1 then +3,+3,+3,+1; a distance under 10 gives no bounce.
			if (params[1].intValue() > 0) {
				int bounce = params[0] * 10 / 100;  // 回弹的距离
				int bounceStep = bounce / Math.abs(params[1] / 4);
				if (bounce % Math.abs(params[1] / 4) != 0) {
					bounceStep += 1;
				}
				
				for (int i = 0; i < bounceStep; i++) {
					publishProgress(new Integer[]{bounce, -params[1] / 4, (i + 1)});
					
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
				for (int i = 0; i < bounceStep; i++) {
					publishProgress(new Integer[]{bounce, params[1] / 4, (i + 1)});
					
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		return null;
	}
}
