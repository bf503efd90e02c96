/*
 * Moves a BaseActivity through a total distance in fixed-size steps and marks it as animating for
 * the duration. The params are the total and the step size, plus the step number in progress
 * updates. doInBackground publishes one update per step. onProgressUpdate turns each update into
 * the distance passed to BaseActivity.moveStep on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client2967037.BaseActivity;

public final class PagedProgressTask extends AsyncTask {
	private BaseActivity activity;

	public PagedProgressTask(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	protected final Object doInBackground(Object params[]) {
		Integer actualParams[] = (Integer[])params;
		// Pages are the ceiling of the total over the step size. For a total of 250 and a step of
		// 100, 250 / 100 gives 2, and the remainder of 50 adds a third page.
		int pages = actualParams[0] / Math.abs(actualParams[1]);
		if (actualParams[0] % Math.abs(actualParams[1]) != 0) {
			pages++;
		}
		for (int i = 0; i < pages; i++) {
			publishProgress(new Integer[] { actualParams[0], actualParams[1], i + 1 });
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		Void res = (Void)result;
		BaseActivity.setAnimating(activity, false);
		super.onPostExecute(res);
	}

	@Override
	protected final void onProgressUpdate(Object params[]) {
		Integer actualParams[] = (Integer[])params;
		int progress;
		int thisPageProgress = Math.abs(actualParams[1]) * actualParams[2];
		// Progress is what would remain after this step. If it is positive, a full step is moved;
		// otherwise only the remainder is. With total 250 and step 100, step 3 leaves -50, so 100
		// - 50 = 50 is moved. A negative step gives the same sizes with a negative sign.
		progress = actualParams[0] - thisPageProgress;
		// the last step only covers the remainder
		if (actualParams[1] < 0) {
			if (progress > 0) {
				progress = actualParams[1];
			} else {
				progress = -(Math.abs(actualParams[1]) - Math.abs(progress));
			}
		} else {
			if (progress > 0) {
				progress = actualParams[1];
			} else {
				progress = Math.abs(actualParams[1]) - Math.abs(progress);
			}
		}
		BaseActivity.moveStep(activity, progress);
	}

	@Override
	protected final void onPreExecute() {
		// Animating is set before any update is published and cleared in onPostExecute once every
		// step has been posted.
		BaseActivity.setAnimating(activity, true);
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
}
