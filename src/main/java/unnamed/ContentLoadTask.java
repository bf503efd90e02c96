/*
 * Fetches an HTML page for an action item on a background thread, then shows it either in a new
 * BaseActivity or as a view added to a given layout. The constructor opens a loading dialog,
 * doInBackground runs fetchContent, and onPostExecute reads the page from the result field, picks
 * how to show it and then dismisses the dialog. The item's viewType chooses both the request and
 * the inline view, while displayLocation chooses between an activity and inline display.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.component.LayoutRelative;
import cn.ralrotra.client2967037.view.CommodityDetailPageView;
import cn.ralrotra.client2967037.view.ContentShowView;
import cn.ralrotra.client2967037.view.PersonDetailPageView;
import cn.ralrotra.client2967037.view.WeiboDetailPageView;

public final class ContentLoadTask extends AsyncTask
{
  private ActionItem actionItem;
  private String paramSuffix;
  private Intent intent;
  private Context context;
  private int displayLocation;
  private InnerItem innerItem;
  private LayoutRelative vParent;
  private RelativeLayout.LayoutParams vParam;
  /**
   * Written by fetchContent on the worker thread and read by onPostExecute; it stays null when the
   * fetch throws, which leads to the generic error message.
   */
  private HtmlPageInfo result;
  private LoadingDialog loading;

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return fetchContent();
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    HtmlPageInfo localHtmlPageInfo = (HtmlPageInfo)paramObject;
	  if (result != null) {
	    if (result.status.success) {
	      // A negative displayLocation adds the page inline to vParent; 0 starts the activity, 1
	      // starts it for a result, and any other non-negative value builds the intent without
	      // starting it.
	      if (displayLocation >= 0) {
	        this.intent = new Intent(this.context, BaseActivity.class);
	        this.intent.putExtra("HtmlPageInfo", this.result);
	        this.intent.putExtra("ActionItem", this.actionItem);
	        this.intent.putExtra("ZID", this.actionItem.zid);
	        this.intent.putExtra("ActionID", this.actionItem.actionId);
	        this.intent.putExtra("SourceID", this.actionItem.sourceId);
	        this.intent.putExtra("ActionParam", this.actionItem.actionParam);
	        this.intent.putExtra("InnerItem", this.innerItem);
	        // Without keepHistory, the started activity is not kept on the back stack once the
	        // user leaves it.
	        if (!this.actionItem.keepHistory) {
	          this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	        }
	
	        if (this.displayLocation == 0) {
	          this.context.startActivity(this.intent);
	        }
	        else if (this.displayLocation == 1)
	        {
	          ((Activity)this.context).startActivityForResult(this.intent, 60234);
	        }
	
	      }
	      else switch (this.actionItem.viewType) {
	
	        // Types without their own view, including 0, use the generic content view.
	        case 0:
	        default:
	          ContentShowView localContentShowView = new ContentShowView(this.context);
	          localContentShowView.setLayoutParams(this.vParam);
	          localContentShowView.init((BaseActivity)this.context, this.actionItem, this.result);
	          this.vParent.addView(localContentShowView);
	          break;
	        case 2:
	          CommodityDetailPageView localCommodityDetailPageView = new CommodityDetailPageView(this.context);
	          localCommodityDetailPageView.setLayoutParams(this.vParam);
	          localCommodityDetailPageView.init((BaseActivity)this.context, this.actionItem, this.result);
	          this.vParent.addView(localCommodityDetailPageView);
	          break;
	        case 3:
	          WeiboDetailPageView localWeiboDetailPageView = new WeiboDetailPageView(this.context);
	          localWeiboDetailPageView.setLayoutParams(this.vParam);
	          localWeiboDetailPageView.init((BaseActivity)this.context, this.actionItem, this.result);
	          this.vParent.addView(localWeiboDetailPageView);
	          break;
	        case 301:
	          PersonDetailPageView localPersonDetailPageView = new PersonDetailPageView(this.context);
	          localPersonDetailPageView.setLayoutParams(this.vParam);
	          localPersonDetailPageView.init((BaseActivity)this.context, this.actionItem, this.result);
	          this.vParent.addView(localPersonDetailPageView);
	          break;
	        }
	    }
	    else
	      ActionLauncher.showMessage((Activity)this.context, this.result.status.message, this.result.status);
	  }
	  else {
	    ActionLauncher.showMessage((Activity)this.context, this.context.getString(2131165199), null);
	  }
	
	  this.loading.dismiss();
	
	  super.onPostExecute(localHtmlPageInfo);
  }

  /**
   * Shows the loading dialog as soon as the task is built, before execute is called; paramString
   * is appended to the item's actionParam in each request.
   */
  public ContentLoadTask(Context paramContext, ActionItem paramActionItem, String paramString, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
  {
    this.context = paramContext;
    this.actionItem = paramActionItem;
    this.paramSuffix = paramString;
    this.displayLocation = paramInt;
    this.innerItem = paramInnerItem;
    this.vParent = paramLayoutRelative;
    this.vParam = paramLayoutParams;
    this.loading = LoadingDialog.create(paramContext);
    this.loading.show();
  }

  /**
   * Any exception is printed and swallowed, leaving result null so that onPostExecute reports the
   * failure.
   */
  private HtmlPageInfo fetchContent()
  {
    try
    {
      switch (this.actionItem.viewType)
      {
      case 2:
        // Type 2 passes 200 in the slot that the default branch fills with the screen-based width.
        // Types 3 and 301 call fetchHtmlPage with the same arguments.
        this.result = ApiClient.fetchHtmlPage(this.context, this.actionItem.zid, this.actionItem.actionId, "", this.actionItem.actionParam + this.paramSuffix, 1, 0, "", "", 200, this.actionItem, true);
        break;
      case 3:
      case 301:
        this.result = ApiClient.fetchHtmlPage(this.context, this.actionItem.zid, this.actionItem.actionId, "", this.actionItem.actionParam + this.paramSuffix, 1, 0, "", "", 200, this.actionItem, true);
        break;
      default:
        // The default request sizes the page to the screen width minus 40 pixels: a 480-pixel
        // screen asks for 440, while a 40-pixel width gives 0, which is replaced by 280.
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        ((Activity)this.context).getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        int i = localDisplayMetrics.widthPixels - 40;
        if (i == 0)
          i = 280;
        // The NoOptimize preference, 0 when unset, fills the slot that the detail types leave at
        // 0; this branch also sends the item's sourceId and false where they send an empty string
        // and true.
        int j = this.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("NoOptimize", 0);
        this.result = ApiClient.fetchHtmlPage(this.context, this.actionItem.zid, this.actionItem.actionId, this.actionItem.sourceId, this.actionItem.actionParam + this.paramSuffix, 1, j, "", "", i, this.actionItem, false);
      }
      
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return this.result;
  }
}
