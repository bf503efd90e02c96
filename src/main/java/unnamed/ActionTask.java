/*
 * Runs an action request off the UI thread while a loading dialog is shown, then handles the
 * outcome on the UI thread. The constructor shows the dialog, so the task has to be built on the
 * UI thread. doInBackground calls loadData, which stores the ApiClient response in the result
 * field, and onPostExecute reads that field. On success, mode 0 or 1 opens BaseActivity with the
 * response and action details as extras, and a negative mode renders an ActionView inline. On
 * failure, or when there is no response, a message is shown instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.LayoutRelative;
import cn.ralrotra.client2967037.view.ActionView;

public final class ActionTask extends AsyncTask<Object, Integer, Object>
{
    private Context context;
    private int shareType;
    private ActionItem actionItem;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog dialog;
    private Intent intent;
    private String param;
    private ActionRequest result;

    @Override
    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
      return loadData();
    }

    @Override
    protected final void onPostExecute(Object paramObject)
    {
      ActionRequest localActionRequest = (ActionRequest)paramObject;

      // result is the field that loadData sets; paramObject holds the same reference, because
      // loadData returns it.
      if (this.result != null)
      {
        if (this.result.status.success){
          if (this.mode >= 0)
          {
        	  this.intent = new Intent(this.context, BaseActivity.class);

              this.intent.putExtra("ApiFormShowList", this.result);
              this.intent.putExtra("ActionItem", this.actionItem);
              this.intent.putExtra("ZID", this.actionItem.zid);
              this.intent.putExtra("ActionID", this.actionItem.actionId);
              this.intent.putExtra("SourceID", this.actionItem.sourceId);
              this.intent.putExtra("ActionParam", this.actionItem.actionParam);
              this.intent.putExtra("InnerItem", this.innerItem);
              this.intent.putExtra("ShareType", this.shareType);
              // Without keepHistory the started activity gets NO_HISTORY, so it leaves the back
              // stack once the user navigates away.
              if (!this.actionItem.keepHistory)
              this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // Mode 0 starts the activity directly. Mode 1 needs the context to be an Activity and
            // uses request code 60234, so the result comes back to that Activity. Other
            // non-negative modes build the intent but start nothing.
            if (this.mode == 0)
            {
              this.context.startActivity(this.intent);
            }
              else if (this.mode == 1) {
            	  ((Activity)this.context).startActivityForResult(this.intent, 60234);
              }
              
        }else {
            // A negative mode shows the response in place: the view takes the caller's layout
            // params and is added to the given layout, which requires the context to be a
            // BaseActivity.
            ActionView localActionView = new ActionView(this.context);
            localActionView.setLayoutParams(this.layoutParams);
            localActionView.bind((BaseActivity)this.context, this.actionItem, this.result, 0);
            this.layout.addView(localActionView);
          }}else{
              // A response with success false shows the server's message and status; the context
              // must be an Activity.
              ActionLauncher.showMessage((Activity)this.context, this.result.status.message, this.result.status);
        }
      } else {
        // A null result means the request threw, so a generic error string is shown instead.
        ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.errorOccured), null);
      }

      // This runs after every branch and closes the dialog the constructor opened.
      this.dialog.dismiss();
      super.onPostExecute(localActionRequest);
    }
  
    public ActionTask(Context context, ActionItem item, String param, int shareType, int iMode,
    		InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params) {
        this.context = context;
        this.actionItem = item;
        this.mode = iMode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = params;
        this.shareType=shareType;
        this.param=param;
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
      }
      


    private ActionRequest loadData() {
        try	{
          // The parameter is actionParam with param appended by string concatenation, so a null
          // param adds the literal text "null". An exception is only printed and leaves result
          // null, which onPostExecute reports as a generic error.
          result = ApiClient.sendAction(this.context,this.actionItem.zid,this.actionItem.actionId,this.actionItem.sourceId,this.actionItem.actionParam+param,this.actionItem,false);
        }catch (Exception e) {
          e.printStackTrace();
        }
       
        return result;
      }
}
