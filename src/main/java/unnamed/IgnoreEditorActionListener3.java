package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2967037.view.ActionView;

/**
 * Returns false so the TextView handles every editor action its default way.
 */
public final class IgnoreEditorActionListener3 implements TextView.OnEditorActionListener {
    public IgnoreEditorActionListener3(ActionView view) {

    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }
}
