/*
 * Loads a module page in the background and then shows it. The constructor shows a loading dialog
 * at once. doInBackground fetches the page for the action's module, printing the stack trace of
 * any exception and leaving the result null. onPostExecute opens the page, reports its failure
 * message, or reports a generic error when nothing was fetched, and then dismisses the dialog in
 * every case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.component.LayoutRelative;
import cn.ralrotra.client2967037.view.ModulePageView;

public final class ModuleOpenTask extends AsyncTask
{
  private Context context;
  private InnerItem innerItem;
  private ActionItem item;
  private Intent intent;
  private int mode;
  private String param;
  private ModulePage result;
  private LoadingDialog progressDialog;
  private RelativeLayout.LayoutParams layoutParams;
  private LayoutRelative container;

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadModule();
  }

  @Override
  protected final void onPostExecute(Object value)
  {
    ModulePage page = (ModulePage)value;
    // The stored result field is checked rather than the value passed in; both come from
    // loadModule.
    if (this.result != null)
    {
      if (this.result.status.success)
      {
        // a non-negative mode opens the page in a new activity (1: for a result), a negative one embeds it
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("ModulePage", this.result);
          this.intent.putExtra("ActionItem", this.item);
          this.intent.putExtra("ZID", this.item.zid);
          this.intent.putExtra("ActionID", this.item.actionId);
          this.intent.putExtra("SourceID", this.item.sourceId);
          this.intent.putExtra("ActionParam", this.item.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Actions that do not keep history launch with FLAG_ACTIVITY_NO_HISTORY.
          if (!this.item.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          // A non-negative mode other than 0 or 1 builds the intent but starts nothing.
          if (this.mode == 0)
            this.context.startActivity(this.intent);
          else if (this.mode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          // Embedding casts the context to BaseActivity, uses the container given to the
          // constructor, and gives the new page view the given layout params.
          ModulePageView pageView = new ModulePageView(this.context);
          pageView.setLayoutParams(this.layoutParams);
          pageView.init((BaseActivity)this.context, this.item, this.result);
          this.container.addView(pageView);
        }
      }
      else
      {
        ActionLauncher.showMessage((Activity)this.context, this.result.status.message, this.result.status);
      }
    }
    else
    {
      ActionLauncher.showMessage((Activity)this.context, this.context.getString(2131165199), null);
    }
    this.progressDialog.dismiss();
    super.onPostExecute(page);
  }

  private ModulePage loadModule()
  {
    try
    {
      // The extra param is appended directly to the action's parameter string; for example, "a=1"
      // and "&b=2" give "a=1&b=2".
      this.result = ApiClient.fetchModulePage(this.context, this.item.moduleId, this.item.actionParam + this.param);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return this.result;
  }

  public ModuleOpenTask(Context context, ActionItem item, String param, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.item = item;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.param = param;
    // The dialog is shown here, before execute, and is dismissed in onPostExecute whatever the
    // outcome.
    this.progressDialog = LoadingDialog.create(context);
    this.progressDialog.show();
  }
}
