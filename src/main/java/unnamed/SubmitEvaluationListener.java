/*
 * On a submit click, hides the keyboard and rejects invalid content with toast 2131165604.
 * Otherwise it joins the picture ids and runs SubmitEvaluationTask on a new thread, which keeps
 * the request work off the click thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2967037.view.WeShopEvaluationView;

/**
 * 提交点评响应事件
 *
 */
public final class SubmitEvaluationListener implements View.OnClickListener {
    /**
     * 所属显示层
     */
    final WeShopEvaluationView view;

    /**
     * 动作项
     */
    final ActionItem params;

    /**
     * 构造器
     *
     * @param view   所属显示层
     * @param params 动作项
     */
    public SubmitEvaluationListener(WeShopEvaluationView view, ActionItem params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public final void onClick(View v) {
        // 隐藏软键盘
        WeShopEvaluationView.getInputMethodManager(view).hideSoftInputFromWindow(WeShopEvaluationView.getInputView(this.view).getWindowToken(), 0);

        // 输入内容有效性判断
        if (!WeShopEvaluationView.isContentValid(this.view)) {
            // 输入内容无效，弹出提示
            Toast.makeText(WeShopEvaluationView.getActivity(view), 2131165604, Toast.LENGTH_SHORT).show();
        } else {
            // 输入内容有效，执行提交
            String picIds = "";
            // Takes the first picture of each group and ends every id with a comma, e.g. first ids
            // 5 and 9 give "5,9,"; with no groups the string stays empty.
            for (int i = 0; i < WeShopEvaluationView.getPictureGroups(this.view).size(); i++) {
                picIds += ((PictureItem) ((PictureGroup) WeShopEvaluationView.getPictureGroups(this.view).get(i)).pictures.get(0)).id + ",";
            }

            new Thread(new SubmitEvaluationTask(this, picIds)).start();
        }
    }
}
