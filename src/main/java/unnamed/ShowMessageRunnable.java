/*
 * Posted by AddPictureClickListener when there is no cover info; it shows string resource
 * 2131165383 through the evaluation view's showError on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopEvaluationView;

/**
 * 显示提示信息线程
 */
final class ShowMessageRunnable implements Runnable {
    /**
     * 所属父类
     */
    private AddPictureClickListener parent;

    /**
     * 构造器
     *
     * @param parent 所属父类
     */
    ShowMessageRunnable(AddPictureClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showError(parent.view, WeShopEvaluationView.getActivity(parent.view), WeShopEvaluationView.getActivity(parent.view).getString(2131165383));
    }
}
