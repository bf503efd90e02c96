/*
 * Shows a server notice as a dialog with the text of the AlarmData extra. The dialog can't be
 * cancelled by back or an outside tap, so only its two buttons, each handed this activity, close
 * it.
 */
package cn.ralrotra.client2967037;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmData;
import unnamed.AlarmDismissListener;
import unnamed.AlarmMainClickListener;

/**
 * A notice that came in the background: "open" goes to the start screen with it, "close" dismisses
 * it.
 */
public class AlarmAlert extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CheckNewService puts this extra in; without it data is null and reading newContent
        // throws.
        AlarmData data = (AlarmData) getIntent().getSerializableExtra("AlarmData");
        new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.tip).setMessage(data.newContent)
                .setPositiveButton(R.string.ok, new AlarmMainClickListener(this, data))
                .setNegativeButton(R.string.noNoUrl, new AlarmDismissListener(this)).setCancelable(false).show();
    }
}
