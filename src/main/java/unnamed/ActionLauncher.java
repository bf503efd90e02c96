package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.ImageViewerActivity;
import cn.ralrotra.client2967037.MediaPlayerActivity;
import cn.ralrotra.client2967037.R;

/**
 * Opens an action on the screen its type calls for, and shows the server's messages.
 */
public final class ActionLauncher {

    public static void launch(Context context, ActionItem item, InnerItem innerItem) {
        switch (item.type) {
        case 270:
            context.startActivity(new Intent(context, ImageViewerActivity.class).putExtra("SourceID", item.sourceId));
            break;
        case 271:
            context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("SourceID", item.sourceId));
            break;
        default:
            Intent intent = new Intent(context, BaseActivity.class);
            intent.putExtra("ActionItem", item);
            intent.putExtra("InnerItem", innerItem);
            if (!item.keepHistory) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            context.startActivity(intent);
            break;
        }
    }

    public static void open(Context context, ActionItem item, InnerItem innerItem) {
        launch(context, item, innerItem);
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
}
