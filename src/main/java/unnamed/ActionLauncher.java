/*
 * Routes an action to the screen its type calls for. Most types start a loader task with the mode,
 * inner item and container; a few start an activity directly; all other types go to BaseActivity.
 * For BaseActivity screens the mode decides between a new screen, a new screen for a result, or
 * display inside the current screen, while the task types receive the mode as it is. The remaining
 * methods are small wrappers over start and dialogs for the server's messages.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.HtmlModeActivity;
import cn.ralrotra.client2967037.ImageViewerActivity;
import cn.ralrotra.client2967037.MediaPlayerActivity;
import cn.ralrotra.client2967037.OptionListActivity;
import cn.ralrotra.client2967037.PhoneGap;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.LayoutRelative;
import cn.ralrotra.client2967037.view.CListGMapView;

/**
 * Opens an action on the screen its type calls for, and shows the server's messages.
 */
public final class ActionLauncher {

    /** Opens the action from a screen for a result (request 60234), so the screen hears its return. */
    public static void launch(Context context, ActionItem item, InnerItem innerItem) {
        // Mode 1 is used only for an Activity, which can start for a result; any other context
        // falls back to mode 0.
        start(context, item, context instanceof Activity ? 1 : 0, innerItem, null, null);
    }

    /**
     * Opens the action: mode 0 on a new screen, 1 on a new screen for a result (request 60234), a
     * negative mode in the container.
     */
    public static void start(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
            RelativeLayout.LayoutParams layoutParams) {
        // The task types hand everything to their task; only the default branch acts on the mode
        // itself here.
        switch (item.type) {
        case 200001:
            new ShopHomeLoadTask(context, item, mode, innerItem, container, layoutParams).execute();
            break;
        case 2:
            new ContentLoadTask(context, item, "", mode, innerItem, container, layoutParams).execute();
            break;
        case 4:
            new ModuleOpenTask(context, item, "", mode, innerItem, container, layoutParams).execute();
            break;
        case 40: // a web page in HTML mode
        case 41: // a web app page with a splash
            // Types 40 and 41 share one branch with the same extras and differ only in the
            // activity class; actionParam is resolved against the server's base URL.
            Intent page = new Intent(context, item.type == 40 ? HtmlModeActivity.class : PhoneGap.class);
            page.putExtra("ActionItem", item);
            page.putExtra("url", ServerConfig.getBaseUrl(context, item.actionParam));
            context.startActivity(page);
            break;
        case 3:
            new ActionTask(context, item, "", 0, mode, innerItem, container, layoutParams).execute();
            break;
        case 270:
            // The media types pass only sourceId; no other field of the action is sent.
            context.startActivity(new Intent(context, ImageViewerActivity.class).putExtra("SourceID", item.sourceId));
            break;
        case 271:
            context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("SourceID", item.sourceId));
            break;
        case 240: // a chat with a user, "&toUID=N"
            new SendMessageTask(context, item, mode, innerItem, container, layoutParams).execute();
            break;
        case 250: // the user's conversations
            new MessageOpenTask(context, item, mode, innerItem, container, layoutParams).execute();
            break;
        case 17: // a content list on Google's map
            context.startActivity(new Intent(context, CListGMapView.class).putExtra("ActionItem", item));
            break;
        case 200009: // a user's home page, "&hpUid=N"
            new HomePageOpenTask(context, item, mode, innerItem, container, layoutParams).execute();
            break;
        case 262: // the friends' feed
            new FriendDynamicLoadTask(context, item, mode, innerItem, container, layoutParams).execute();
            break;
        case 200012: // buy now: the confirm screen of the product "?ItemId=N"
            new OrderConfirmTask(context, item, mode, innerItem, container, layoutParams).execute();
            break;
        case 200008: // pay an order: "TID=N&toUID=M"
            // The pay task receives only the context and the action, not the mode or the
            // container.
            new WeShopPayTask(context, item).execute();
            break;
        case 200011: // add to cart ("&ItemId=N"), then the cart
            new CartAddTask(context, item, mode, innerItem, container, layoutParams).execute();
            break;
        case 200014: // the cart
            new ShopCartTask(context, item, mode, innerItem, container, layoutParams).execute();
            break;
        case 14: // the user's favourites
            new FavoriteListLoader(context, item, mode, innerItem, container, layoutParams).execute();
            break;
        default: // the screens BaseActivity builds itself: on a new one, or in the container of this one
            Intent intent = new Intent(context, BaseActivity.class);
            intent.putExtra("ActionItem", item);
            intent.putExtra("InnerItem", innerItem);
            // A negative mode needs a BaseActivity context, since the context is cast to one here.
            if (mode < 0) { // the container is the screen's content area, where showContent shows
                ((BaseActivity) context).showContent(intent, item);
                break;
            }
            // A no-history screen is dropped once left, so Back skips it.
            if (!item.keepHistory) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            // Mode 1 needs an Activity context for the cast; launch chooses 1 only for one.
            if (mode == 1) {
                ((Activity) context).startActivityForResult(intent, 60234);
            } else {
                context.startActivity(intent);
            }
            break;
        }
    }

    public static void open(Context context, ActionItem item, InnerItem innerItem) {
        start(context, item, 0, innerItem, null, null);
    }

    /** Opens the action for a result; the callback runs when the screen it opened closes. */
    public static void launchAction(BaseActivity activity, ActionItem item, Callback callback, InnerItem innerItem,
            Object unused) {
        // The callback is stored on the activity before opening and replaces any earlier one, so
        // only the latest launch is called back.
        activity.reloadCallback = callback;
        start(activity, item, 1, innerItem, null, null);
    }

    /**
     * Opens the options of an account action, with the account entry hidden ("1") or shown ("0").
     */
    public static void openWithAccount(Activity activity, ActionItem item, String hideAccount, InnerItem innerItem,
            Object unused) {
        // Only the hide flag is passed on: "1" hides the account entry, and anything else shows
        // it.
        Intent options = new Intent(activity, OptionListActivity.class);
        options.putExtra("isExtends", true);
        options.putExtra("HideAccount", hideAccount.equals("1"));
        activity.startActivity(options);
    }

    /** A message from the server, or one about the request, in a dialog. */
    public static void showMessage(Activity activity, String message, EditNumResult status) {
        new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message)
                .setPositiveButton(R.string.common_ok, null).show();
    }

    public static void showError(Activity activity, String message, EditNumResult status) {
        new AlertDialog.Builder(activity).setTitle(R.string.common_error).setMessage(message)
                .setPositiveButton(R.string.common_ok, null).show();
    }

    /** Shows the network error as a short toast; callable from any thread. */
    public static void showNetworkError(final Activity activity) {
        // Posted to the UI thread because a toast must be shown from it, and callers may be
        // workers.
        activity.runOnUiThread(() -> Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show());
    }
}
