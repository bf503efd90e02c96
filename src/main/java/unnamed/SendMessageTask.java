/*
 * Posts a message in the background, then shows the outcome on the UI thread in a way chosen by
 * mode. Creating the task shows a loading dialog, and onPostExecute always dismisses it. Modes 0
 * and 1 start an activity that carries the message and action fields; mode 1 starts it for a
 * result with code 60234. A negative mode instead builds a message history view and adds it to the
 * given container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.component.LayoutRelative;
import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;

public final class SendMessageTask extends AsyncTask {
    private Intent intent;
    private Context context;
    private ActionItem actionItem;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private LoadingDialog progressDialog;
    private MessageResult message;

    @Override
    protected final Object doInBackground(final Object[] params) {
        return sendMessage();
    }

    @Override
    protected final void onPostExecute(final Object result) {
        MessageResult conversation = (MessageResult) result;
        if (conversation != null) {
            if (conversation.status.success) {
                // Mode 0 or above takes the activity path. A mode above 1 fills in the intent but
                // starts nothing.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("Message", message);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory, the started activity is not kept in the back stack.
                    if (!actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // On this negative-mode path, the context must be a BaseActivity, and the
                    // container and layout params must be set.
                    WeShopMessageHistroyListView chatView = new WeShopMessageHistroyListView(context);
                    chatView.setLayoutParams(layoutParams);
                    chatView.bind((BaseActivity) context, message, actionItem);
                    container.addView(chatView);
                }
            } else {
                // The failure text is read from the message field, which is the same object the
                // background call returned.
                ActionLauncher.showMessage((BaseActivity) context, message.status.message, message.status);
            }
        } else {
            // A null result means the post threw or returned nothing; a fixed string resource is
            // shown with no status.
            ActionLauncher.showMessage((Activity) context, context.getString(2131165199), null);
        }
        progressDialog.dismiss();
        super.onPostExecute(conversation);
    }

    public SendMessageTask(final Context context, final ActionItem item, final int mode, final InnerItem innerItem, final LayoutRelative container, final RelativeLayout.LayoutParams param) {
        this.context = context;
        this.actionItem = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = param;
        // The dialog is shown in the constructor, so it appears as soon as the task is created,
        // before execute is called.
        this.progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    /**
     * Exceptions are printed and swallowed, so the earlier message value is returned instead; on a
     * first run that value is null.
     */
    private MessageResult sendMessage() {
        try {
            message = ApiClient.postMessage(this.context, this.actionItem.actionParam, 10, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.message;
    }
}
