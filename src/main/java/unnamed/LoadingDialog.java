package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.ralrotra.client2967037.R;

/**
 * The "loading" spinner shown while a request runs.
 */
public final class LoadingDialog extends ProgressDialog {

    private LoadingDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.loading));
        setCancelable(false);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }
}
