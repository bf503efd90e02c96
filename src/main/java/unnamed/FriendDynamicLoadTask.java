/*
 * Fetches the first page of the friend dynamic list off the main thread, then either opens
 * BaseActivity with the result or embeds a WeShopFriendDynamicView in the given container. The
 * constructor shows a loading dialog at once. doInBackground calls fetchDynamicList, which stores
 * the result in a field. onPostExecute reads that field, branches on openMode and dismisses the
 * dialog. An unsuccessful status shows the server's message, and a null result shows a fixed
 * string resource.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.component.LayoutRelative;
import cn.ralrotra.client2967037.view.WeShopFriendDynamicView;

/**
 * 加载好友动态列表，并打开页面或嵌入到容器中显示的任务
 */
public final class FriendDynamicLoadTask extends AsyncTask {
    private LoadingDialog loadingDialog;
    private Context context;
    private ActionItem item;
    /**
     * A negative value embeds the view in container; 0 starts the activity; 1 starts it for result
     * with request code 60234; any other non-negative value builds the intent but launches
     * nothing.
     */
    private int openMode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    private Intent intent;
    private FriendDynamicResult result;

    public FriendDynamicLoadTask(Context context, ActionItem item, int openMode,
                                 InnerItem innerItem, LayoutRelative container,
                                 RelativeLayout.LayoutParams layoutParams) {
        super();
        this.context = context;
        this.item = item;
        this.openMode = openMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // Created and shown in the constructor, so the dialog is up as soon as the task is built,
        // before execute runs; onPostExecute dismisses it.
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    protected final Object doInBackground(Object[] params) {
        return fetchDynamicList();
    }

    protected final void onPostExecute(Object result) {
        FriendDynamicResult dynamicResult = (FriendDynamicResult) result;

        if (this.result != null) {
            if (this.result.status.success) {

                if (openMode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("FriendDynamicList", this.result);

                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", innerItem);

                    // Without keepHistory the opened activity is flagged so it leaves no entry in
                    // the back stack.
                    if (!item.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (openMode == 0) {
                        context.startActivity(intent);
                    } else if (openMode == 1) {
                        ((Activity) context).startActivityForResult(intent,
                                60234);
                    }
                } else {
                    WeShopFriendDynamicView view = new WeShopFriendDynamicView(
                            context);
                    view.setLayoutParams(layoutParams);
                    // setData takes a BaseActivity, so embed mode casts context to one.
                    view.setData((BaseActivity) context, this.result);
                    container.addView(view);
                }
            } else {
                ActionLauncher.showMessage((Activity) context, this.result.status.message, this.result.status);
            }
        } else {
            // The result field stays null when the request threw, so this branch shows a generic
            // string resource with no status.
            ActionLauncher.showMessage((Activity) context,
                    context.getString(2131165199), null);
        }

        loadingDialog.dismiss();

        super.onPostExecute(dynamicResult);
    }

    /**
     * 获取好友动态列表
     *
     * @return 加载结果，失败时为null
     */
    private FriendDynamicResult fetchDynamicList() {
        FriendDynamicResult result = null;

        try {
            // Requests page 1 with 20 items per page.
            result = ApiClient.fetchFriendDynamic(context, 1, 20);

            // onPostExecute checks this field rather than its argument; on an exception the
            // assignment is skipped and the field stays null.
            this.result = result;
        } catch (Exception e) {
            e.printStackTrace();

            loadingDialog.dismiss();
        }

        return result;
    }
}
