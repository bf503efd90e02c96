/*
 * Posted with the prepared message and download URL. run builds and shows the dialog and registers
 * this same object as the positive button's listener. So onClick runs only for that button, since
 * the negative one has no listener, and opens the URL with ACTION_VIEW. If no app handles the URL,
 * startActivity throws ActivityNotFoundException.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2967037.R;

/**
 * Shows the newer version's version, size and date; "open" downloads it in the browser.
 */
final class UpdateResultRunnable implements Runnable, DialogInterface.OnClickListener {
    private UpdateCheckTask task;
    private String text;
    private String url;

    UpdateResultRunnable(UpdateCheckTask task, String text, String url) {
        this.task = task;
        this.text = text;
        this.url = url;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(task.owner.adapter.activity).setTitle(R.string.option_check_update).setMessage(text)
                .setPositiveButton(R.string.ok, this).setNegativeButton(R.string.no, null).show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        task.owner.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
