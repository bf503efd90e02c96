/*
 * Fetches a home page in the background for an action item. It then either opens BaseActivity with
 * the page and the item's ids as extras or, for a negative action type, adds a personal center
 * view to the given container. The loading dialog is created and shown in the constructor, so
 * building the task already puts it on screen. onPostExecute dismisses it in every case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.component.LayoutRelative;
import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

public final class HomePageOpenTask extends AsyncTask
{
  /**
   * 0 starts the activity and 1 starts it for result with request 60234. A negative value embeds
   * the view instead, and any other positive value builds the intent but launches nothing.
   */
  private int actionType;
  private ActionItem item;
  /**
   * onPostExecute reads this field, not its parameter, so a failed fetch leaves it null and takes
   * the error branch.
   */
  private HomePageResult result;
  private Context context;
  private Intent intent;
  private InnerItem innerItem;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams params;
  private LoadingDialog progressDialog;

  public HomePageOpenTask(Context paramContext, ActionItem paramActionItem, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
  {
    this.context = paramContext;
    this.item = paramActionItem;
    this.actionType = paramInt;
    this.innerItem = paramInnerItem;
    this.container = paramLayoutRelative;
    this.params = paramLayoutParams;
    this.progressDialog = LoadingDialog.create(paramContext);
    this.progressDialog.show();
  }

  private HomePageResult fetchPage()
  {
    try
    {
      // Always asks for page 1 with 20 entries, keyed by the item's actionParam.
      HomePageResult localHomePageResult = ApiClient.fetchHomePage(this.context, this.item.actionParam, 1, 20);
      this.result = localHomePageResult;
      return localHomePageResult;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // After an exception, result is still null, so onPostExecute shows the generic error string.
      this.progressDialog.dismiss();
    }
    return this.result;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return fetchPage();
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    HomePageResult localHomePageResult = (HomePageResult)paramObject;
    if (this.result != null)
    {
      if (this.result.status.success)
      {
        if (this.actionType >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("HomePage", this.result);
          this.intent.putExtra("ActionItem", this.item);
          this.intent.putExtra("ZID", this.item.zid);
          this.intent.putExtra("ActionID", this.item.actionId);
          this.intent.putExtra("SourceID", this.item.sourceId);
          this.intent.putExtra("ActionParam", this.item.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Without keepHistory the activity is started with FLAG_ACTIVITY_NO_HISTORY, so it is
          // not kept in the back stack once the user leaves it.
          if (!this.item.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          if (this.actionType == 0)
            this.context.startActivity(this.intent);
          else if (this.actionType == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          // The context is cast to BaseActivity here and to Activity for messages and for-result
          // launches, so these paths need an activity as the context.
          WeShopPersonalCenterView localWeShopPersonalCenterView = new WeShopPersonalCenterView(this.context);
          localWeShopPersonalCenterView.setLayoutParams(this.params);
          localWeShopPersonalCenterView.setData((BaseActivity)this.context, this.item, this.result);
          this.container.addView(localWeShopPersonalCenterView);
        }
      }
      else
      {
        // A response whose status is not successful shows the server's message together with the
        // status object.
        ActionLauncher.showMessage((Activity)this.context, this.result.status.message, this.result.status);
      }
    }
    else
    {
      // A null result shows a fixed string resource with no status attached.
      ActionLauncher.showMessage((Activity)this.context, this.context.getString(2131165199), null);
    }
    this.progressDialog.dismiss();
    super.onPostExecute(localHomePageResult);
  }
}
