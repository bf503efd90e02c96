/*
 * Handles the positive button of the update notice. It saves the notice's last id and check date
 * under NotifyLastID and NotifyLastCheckDate, then opens the notice URL with a VIEW intent when
 * the URL is not empty.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2967037.main;

final class UpdateNoticeClickListener
  implements DialogInterface.OnClickListener
{
  UpdateNoticeClickListener(UpdateNoticeDialog paramUpdateNoticeDialog)
  {
    this.notice = paramUpdateNoticeDialog;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
		main.getSpUtil().putString("NotifyLastID", this.notice.lastId);
		main.getSpUtil().putString("NotifyLastCheckDate", this.notice.lastCheckDate);

    if (!this.notice.url.equals(""))
    {
      Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(this.notice.url));
      this.notice.activity.startActivity(localIntent);
    }
  }
  
  private UpdateNoticeDialog notice;
}
