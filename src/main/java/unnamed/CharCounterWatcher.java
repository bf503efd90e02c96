/*
 * Keeps the evaluation view's counter text in step with the input, showing after each edit how
 * many of 140 characters remain.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2967037.view.WeShopEvaluationView;

public final class CharCounterWatcher implements TextWatcher {
    /**
     * 所显示层
     */
    private WeShopEvaluationView view;

    /**
     * 构造器
     *
     * @param view 所显示层
     */
    public CharCounterWatcher(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The count goes negative past the limit, e.g. 150 characters give -10; the number
        // replaces each '#' in string resource 2131165614.
        int left = 140 - s.length();
        WeShopEvaluationView.getCounterText(view).setText(
                WeShopEvaluationView.getActivity(view).getString(2131165614).replace("#", String.valueOf(left)));
    }
}
