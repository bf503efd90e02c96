/*
 * On a refresh callback, hands the evaluation view's current data back to the view's own setter.
 * The view is set again from data it already holds, and nothing is fetched here.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopEvaluationView;

/**
 * 刷新响应事件
 *
 */
public final class EvaluationUpdateListener implements RefreshCallback {
    /**
     * 所属显示层
     */
    private WeShopEvaluationView view;

    /**
     * 构造器
     *
     * @param view 所属显示层
     */
    public EvaluationUpdateListener(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        // 刷新数据
        WeShopEvaluationView.setEvaluationData(view, WeShopEvaluationView.getEvaluationData(view));
    }
}
