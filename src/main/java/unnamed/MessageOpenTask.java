/*
 * Fetches the latest messages in the background behind a loading dialog. It then either opens a
 * BaseActivity screen carrying the result and the action's fields, or adds a message list view
 * inline to the given container. The mode chosen at construction picks the path. The result is
 * kept in a field so onPostExecute can read it. The dialog is shown by the constructor and
 * dismissed at the end of onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.component.LayoutRelative;
import cn.ralrotra.client2967037.view.WeShopMessageLastListView;

public final class MessageOpenTask extends AsyncTask
{
  private Context context;
  private ActionItem item;
  private Intent intent;
  private InnerItem innerItem;
  private LoadingDialog progressDialog;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  private int mode;
  private LastMessageResult result;

  public MessageOpenTask(Context paramContext, ActionItem paramActionItem, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
  {
    this.context = paramContext;
    this.item = paramActionItem;
    this.mode = paramInt;
    this.innerItem = paramInnerItem;
    this.container = paramLayoutRelative;
    this.layoutParams = paramLayoutParams;
    // The dialog appears as soon as the task is built, before execute is called.
    this.progressDialog = LoadingDialog.create(paramContext);
    this.progressDialog.show();
  }

  /**
   * A thrown exception is printed and leaves result as it was, which is null on first use.
   * onPostExecute turns that null into a generic error.
   */
  private LastMessageResult fetchMessages()
  {
    try
    {
      this.result = ApiClient.getLastMessages(this.context, 20, 1);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return this.result;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return fetchMessages();
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    LastMessageResult localResult = (LastMessageResult)paramObject;
    if (localResult != null)
    {
      if (localResult.status.success)
      {
        // a non-negative mode opens a new screen, a negative one shows the list inline
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          // The whole result goes into the intent, followed by the action item and then each of
          // its fields one by one.
          this.intent.putExtra("LastMsgItemInfo", this.result);
          this.intent.putExtra("ActionItem", this.item);
          this.intent.putExtra("ZID", this.item.zid);
          this.intent.putExtra("ActionID", this.item.actionId);
          this.intent.putExtra("SourceID", this.item.sourceId);
          this.intent.putExtra("ActionParam", this.item.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          if (!this.item.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          // Mode 1 asks for a result with request code 60234, the same code
          // UserInfoActivityResultHandler checks. This path needs the context to be an Activity.
          if (this.mode == 0)
            this.context.startActivity(this.intent);
          else if (this.mode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          WeShopMessageLastListView localWeShopMessageLastListView = new WeShopMessageLastListView(this.context);
          localWeShopMessageLastListView.setLayoutParams(this.layoutParams);
          // setData needs the context to be a BaseActivity.
          localWeShopMessageLastListView.setData((BaseActivity)this.context, this.result);
          this.container.addView(localWeShopMessageLastListView);
        }
      }
      else
      {
        ActionLauncher.showError((Activity)this.context, localResult.status.message, localResult.status);
      }
    }
    else
    {
      ActionLauncher.showError((Activity)this.context, this.context.getString(2131165199), null);
    }
    // Reached on every path, so the dialog closes after both success and error.
    this.progressDialog.dismiss();
    super.onPostExecute(localResult);
  }
}
