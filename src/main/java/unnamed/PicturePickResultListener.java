/*
 * Handles the picker's return for request code 60234 with result 50000. It stores the returned
 * selection, rebuilds the picture grid around it, and starts one PhotoUploadTask for each entry
 * not yet at 100% progress. When the selection has one entry or none, the grid is hidden and the
 * empty view is shown instead. The returned list becomes both the view's selected pictures and the
 * adapter's data.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * 选择图片页返回响应
 */
public final class PicturePickResultListener implements ActivityResultListener {
    /**
     * 所属显示层
     */
    private WeShopEvaluationView view;

    /**
     * 构造器
     *
     * @param view 所属显示层
     */
    public PicturePickResultListener(WeShopEvaluationView view) {
        this.view = view;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 60234 && resultCode == 50000) {
            // 获取图片数据
            ArrayList pics = intent.getParcelableArrayListExtra("SelectedPics");
            // A missing extra keeps the previous selection, which is then shown again below.
            if (pics != null) {
                WeShopEvaluationView.setSelectedPics(this.view, pics);
            }

            // More than one entry is required, and the loop below stops before the last entry, so
            // a lone entry never gets an upload task.
            if (WeShopEvaluationView.getSelectedPics(this.view).size() > 1) {
                WeShopEvaluationView.getEmptyView(this.view).setVisibility(View.GONE);
                WeShopEvaluationView.getPictureList(this.view).setVisibility(View.VISIBLE);

                WeShopEvaluationView.setPictureAdapter(this.view, new PictureGridAdapter(this.view,
                        WeShopEvaluationView.getSelectedPics(this.view)));
                WeShopEvaluationView.getPictureList(this.view).setAdapter(WeShopEvaluationView.getPictureAdapter(this.view));

                // 修改底框属性
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) WeShopEvaluationView.getPictureContainer(this.view).getLayoutParams();
                // Places the container below the picture grid, which has just been made visible.
                param.addRule(RelativeLayout.BELOW, R.id.weshop_eval_pics);
                WeShopEvaluationView.getPictureContainer(this.view).setLayoutParams(param);

                // 上传选择的图片
                for (int i = 0; i < WeShopEvaluationView.getPictureAdapter(this.view).getCount() - 1; i++) {
                    // Entries already at 100 are skipped, so finished pictures do not get a second
                    // upload task.
                    if (WeShopEvaluationView.getPictureAdapter(this.view).getEntry(i).progress != 100) {
                        @SuppressWarnings("unchecked")
                        PhotoUploadTask task = new PhotoUploadTask(this.view, i);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            // The tasks share the platform's pool, so uploads run side by side instead
                            // of waiting on each other, and no pool is left behind per upload.
                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        } else {
                            task.execute(new Void[0]);
                        }
                    }
                }
            } else {
                WeShopEvaluationView.getEmptyView(this.view).setVisibility(View.VISIBLE);
                WeShopEvaluationView.getPictureList(this.view).setVisibility(View.GONE);
            }
        }
    }
}
