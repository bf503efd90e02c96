package unnamed;

import android.util.Log;

/**
 * Debug logging.
 */
public final class LogUtil {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
