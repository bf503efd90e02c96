/*
 * Fetches the first page of a favorites list in the background, then either opens a screen with it
 * or shows it in place. The constructor shows a loading dialog at once. doInBackground builds the
 * request URL from ServerConfig and the action's parameters, and parses the text reply into the
 * result field. onPostExecute reads that field on the UI thread: it starts BaseActivity with the
 * list and request data as extras, adds a CListView to the given container, or shows a message on
 * failure. It then dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.component.LayoutRelative;
import cn.ralrotra.client2967037.view.CListView;

public final class FavoriteListLoader extends AsyncTask<Void, Void, GalleryState> {
  private GalleryState result;
  private Context context;
  private ActionItem request;
  /**
   * A negative value shows the list inline in the container; 0 starts the activity; 1 starts it
   * for a result with request code 60234.
   */
  private int mode;
  private InnerItem innerItem;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  private Intent intent;
  private LoadingDialog progressDialog;

  public FavoriteListLoader(Context paramContext, ActionItem paramActionItem, int paramInt, InnerItem paramInnerItem,
                            LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams) {
    this.context = paramContext;
    this.request = paramActionItem;
    this.mode = paramInt;
    this.innerItem = paramInnerItem;
    this.container = paramLayoutRelative;
    this.layoutParams = paramLayoutParams;
    this.progressDialog = LoadingDialog.create(paramContext);
    this.progressDialog.show();
  }

  /**
   * Always asks for page 1 with 20 items. On any exception the error is printed, the dialog is
   * dismissed and the result field stays null, so onPostExecute shows the generic message.
   */
  private GalleryState fetchFavorites() {
    try {
      Context localContext = this.context;

      String url = ServerConfig.getBaseUrl(localContext, "") + "/weshop/item/WsItemFavList" + "." + ServerConfig.pageExtension + "?" + this.request.actionParam + "&CurrentPage=" + 1 + "&PageSize=" + 20 + ServerConfig.getCommonParams(localContext);
      this.result = new GalleryState(HttpUtil.getText(localContext, url, 0, true, false));
    } catch (Exception e) {
      e.printStackTrace();
      this.progressDialog.dismiss();
    }
    return this.result;
  }

  @Override
  protected final GalleryState doInBackground(Void[] paramArrayOfVoid) {
    return fetchFavorites();
  }

  @Override
  protected final void onPostExecute(GalleryState paramInventoryGainResult) {
    // Tests the field rather than the parameter; both hold the same object because fetchFavorites
    // returns the field.
    if (this.result != null) {
      if (this.result.status.success) {
        if (this.mode >= 0) {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("ListInfo", this.result);
          this.intent.putExtra("ActionItem", this.request);
          this.intent.putExtra("ZID", this.request.zid);
          this.intent.putExtra("ActionID", this.request.actionId);
          this.intent.putExtra("SourceID", this.request.sourceId);
          this.intent.putExtra("ActionParam", this.request.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Without keepHistory the opened screen is left out of the back stack.
          if (!this.request.keepHistory) {
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          }
          if (this.mode == 0)
            this.context.startActivity(this.intent);
          else if (this.mode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        } else {
          // Inline mode needs a non-null container and layout params, and a context that is a
          // BaseActivity for the cast below.
          CListView localListView = new CListView(this.context);
          localListView.setLayoutParams(this.layoutParams);
          localListView.load((BaseActivity)this.context, this.request, this.result);
          this.container.addView(localListView);
        }
      } else {
        // The server's own message is shown; the casts here need the context to be an Activity.
        ActionLauncher.showMessage((Activity) this.context, this.result.status.message, this.result.status);
      }
    } else
      ActionLauncher.showMessage((Activity)this.context, this.context.getString(2131165199), null);
    this.progressDialog.dismiss();
    super.onPostExecute(paramInventoryGainResult);
  }
}
