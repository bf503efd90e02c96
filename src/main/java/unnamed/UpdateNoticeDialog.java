/*
 * Shows, when run, an update notice dialog with the given message. It holds the URL, last id and
 * check date, which the button listeners read through its package-visible fields. The positive
 * button goes to UpdateNoticeClickListener and the negative button to UpdateNoticeCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.main;

public final class UpdateNoticeDialog implements Runnable{
    final String lastCheckDate;
    final main activity;
    final String url;
    final String lastId;
    private String message;

    public UpdateNoticeDialog(main activity, final String url, String message, String lastId, String lastCheckDate) {
      this.activity = activity;
      this.url = url;
      this.message = message;
      this.lastId = lastId;
      this.lastCheckDate = lastCheckDate;
    }

    @Override
    public final void run() {
			String ok = activity.getString(R.string.ok);
			String no = activity.getString(R.string.no);
			
			// An empty URL switches both buttons to the no-URL labels, since there is no link to
			// open.
			if (this.url.equals("")) {
				ok = activity.getString(R.string.okNoUrl);
				no = activity.getString(R.string.noNoUrl);
			}

			new AlertDialog.Builder(activity).setIcon(R.drawable.icon)
					.setTitle(R.string.checkUpdate).setMessage(message)
					.setPositiveButton(ok, new UpdateNoticeClickListener(this))
					.setNegativeButton(no, new UpdateNoticeCancelListener(this)).show();
    }
}
