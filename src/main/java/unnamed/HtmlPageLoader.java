package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import cn.ralrotra.client2967037.R;

/**
 * What pages share: a picture's URL at a size, and a message in a dialog with an icon.
 */
public final class HtmlPageLoader {

    public static String load(Context context, String url, int width, int height) {
        return ApiClient.getImageUrl(context, url, width, height);
    }

    public static void show(Activity activity, String title, String message, int icon) {
        new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.common_ok, null).show();
    }
}
