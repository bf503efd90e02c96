/*
 * Animates the header back in steps. animate runs in the background, publishing one update per
 * step with a 10 ms sleep between them, and onProgressUpdate turns each update into an offset
 * passed to setScrollOffset.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

public final class ScrollAnimator extends AsyncTask {
    private WeShopPersonalCenterView centerView;

    ScrollAnimator(WeShopPersonalCenterView centerView) {
        super();
        this.centerView = centerView;
    }

    @Override
    protected final Object doInBackground(final Object[] array) {
        return this.animate((Integer[]) array);
    }

    // array: total distance, step size; publishes one progress update per step, rounding the step count up
    private Void animate(final Integer... array) {
        // The step must be non-zero, or the division throws ArithmeticException. A distance of
        // zero or less gives no steps.
        int n = array[0] / Math.abs(array[1]);
        if (array[0] % Math.abs(array[1]) != 0) {
            ++n;
        }
        for (int i = 0; i < n; ++i) {
            this.publishProgress(new Integer[]{array[0], array[1], i + 1});
            try {
                Thread.sleep(10L);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    protected final void onProgressUpdate(final Object[] array) {
        final Integer[] progress = (Integer[]) array;
        // n is the distance left after this step, so only the last step is shortened. For example,
        // 45 in steps of -10 gives five updates: -10 four times, then -(10 - 5) = -5, for a total
        // of -45.
        final int n = progress[0] - Math.abs(progress[1]) * progress[2];
        int offset;
        if (progress[1] < 0) {
            if (n > 0) {
                offset = progress[1];
            } else {
                offset = -(Math.abs(progress[1]) - Math.abs(n));
            }
        } else {
            if (n > 0) {
                offset = progress[1];
            } else {
                offset = Math.abs(progress[1]) - Math.abs(n);
            }
        }
        WeShopPersonalCenterView.setScrollOffset(this.centerView, offset);
    }

    protected final void onPreExecute() {
        // onPreExecute runs on the UI thread, so -19 is applied to that thread rather than to the
        // worker.
        android.os.Process.setThreadPriority(-19);
        super.onPreExecute();
    }
}
