/*
 * Animates the user-info header back by feeding stepped offsets to the view from a background
 * loop. The parameters are a total distance and a per-step amount. For each step, animate
 * publishes one tuple 10 ms apart, and onProgressUpdate turns it into a drag offset on the UI
 * thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client2967037.view.WeShopUserInfoView;

public final class SlideAnimationTask extends AsyncTask {
    private WeShopUserInfoView view;

    SlideAnimationTask(final WeShopUserInfoView demoView) {
        this.view = demoView;
    }

    @Override
    protected final Object doInBackground(final Object[] params) {
        return animate((Integer[]) params);
    }

    @Override
    protected final void onProgressUpdate(final Object[] values) {
        Integer[] items = (Integer[]) values;
        // k is the distance covered once this step is done. While the distance minus k stays
        // positive, the full step is applied; otherwise only the leftover is applied. For example,
        // with distance 25 and step -10, steps 1 and 2 give -10 and step 3 gives -(10 - 5) = -5.
        int k = Math.abs(items[1].intValue()) * items[2].intValue();
        if (items[1].intValue() < 0) {
            if (items[0].intValue() - k > 0) {
                WeShopUserInfoView.setDragOffset(view, items[1].intValue());
            } else {
                WeShopUserInfoView.setDragOffset(view, -(Math.abs(items[1].intValue()) - Math.abs(items[0].intValue() - k)));
            }
        } else if (items[0].intValue() - k > 0) {
            WeShopUserInfoView.setDragOffset(view, items[1].intValue());
        } else {
            WeShopUserInfoView.setDragOffset(view, Math.abs(items[1].intValue()) - Math.abs(items[0].intValue() - k));
        }
    }

    @Override
    protected final void onPreExecute() {
        Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    private Void animate(final Integer... params) {
        // The step count is the distance divided by the step size, rounded up. For example, 25
        // with step -10 gives 2, plus 1, which is 3. A distance of 0 publishes nothing.
        int a = params[0].intValue() / Math.abs(params[1].intValue());
        if (params[0].intValue() % Math.abs(params[1].intValue()) != 0) {
            a++;
        }
        for (int i = 0; i < a; i++) {
            Integer[] v = new Integer[3];
            v[0] = params[0];
            v[1] = params[1];
            v[2] = i + 1;
            publishProgress(v);
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
