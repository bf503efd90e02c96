/*
 * Shows its Intent's "message" in a dialog. The button and key handling go to AlertClickListener
 * and AlertKeyListener, which read the mode, the result type and the action through the static
 * accessors.
 */
package cn.ralrotra.client2967037.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.ralrotra.client2967037.R;
import unnamed.ActionItem;
import unnamed.AlertClickListener;
import unnamed.AlertKeyListener;

/**
 * A message as a dialog of its own. In result mode ("isResult") its button answers the result
 * code "resultType" names; otherwise it opens the action "ActionItem". Back closes it.
 */
public class AlertDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so neither a touch outside nor Back dismisses it by itself. Back reaches
        // the key listener instead.
        new AlertDialog.Builder(this).setTitle(R.string.tip).setMessage(getIntent().getStringExtra("message"))
                .setPositiveButton(R.string.common_ok, new AlertClickListener(this)).setOnKeyListener(new AlertKeyListener(this))
                .setCancelable(false).show();
    }

    /**
     * Without the extras, result mode is off, the result type is 0 and the action is null.
     */
    public static boolean isResultMode(AlertDialogActivity activity) {
        return activity.getIntent().getBooleanExtra("isResult", false);
    }

    public static int getResultType(AlertDialogActivity activity) {
        return activity.getIntent().getIntExtra("resultType", 0);
    }

    public static ActionItem getAction(AlertDialogActivity activity) {
        return (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
    }
}
