/*
 * Static helpers for the screens; none keeps state, so each call works only from its arguments and
 * the context it is given.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Locale;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Screen-density conversions and small lookups shared by the screens.
 */
public final class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 before truncating, so 11 dp at density 1.5 (16.5 px) becomes 17 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A layout of this app by its resource name. */
    public static int getLayoutId(Context context, String name) {
        // getIdentifier returns 0 when no resource of that name exists, so callers must check for
        // 0.
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    /** A drawable of this app by its resource name. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** Whether a network connection is up. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** An amount with two decimals, e.g. "37.50". */
    public static String formatPrice(double amount) {
        // Locale.US forces a dot as the separator on every device, and values round half-up to two
        // places.
        return String.format(Locale.US, "%.2f", amount);
    }

    /** The MD5 of the text in hex, for cache file names. */
    public static String hash(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            // %02x keeps leading zeros, so each byte gives exactly two hex characters and the
            // result is always 32 characters long.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The bitmap as JPEG bytes; recycled afterwards when asked. */
    public static byte[] toBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        if (recycle) {
            // Recycling happens only after compress has written the image into the stream.
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
