/*
 * Runs once per process before any screen. It stores itself in instance, sets up the WebView
 * cookie sync, creates the WeChat API and posts ApplicationInitTask. initializing stays true until
 * that task clears it through setInitializing. The rest is static state that screens read and
 * write directly, plus a map manager made on first use.
 */
package cn.ralrotra.client2967037;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Handler;
import android.webkit.CookieSyncManager;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ApplicationInitTask;
import unnamed.MapGeneralListener;
import unnamed.UserItem;

/**
 * The application: holds what the screens share.
 */
public class MyApplication extends Application {

    public static MyApplication instance;
    /** The home page's template. */
    public static int templateId;
    /** Lines in the user's cart, and unread messages, as the server last said. */
    public static int cartCount;
    public static int messageCount;
    /** Signed in to the shop; the shop's log-out clears it. */
    public static boolean weshopLogin;
    /** The user signed in to the shop by phone. */
    public static UserItem loginUser;
    /** The order to pay and the order to receive that the shop's login screen offers, or null. */
    public static String paymentOrderId;
    public static String receiveOrderId;
    /** WeChat's API, which the share screen asks whether WeChat is installed. */
    public static IWXAPI wxApi;

    private boolean initializing;

    /** Set to keep the product page from starting its ItemListTask. */
    public static boolean itemListDisabled;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CookieSyncManager.createInstance(this); // before the web home's first page finishes
        wxApi = WXAPIFactory.createWXAPI(this, null);
        initializing = true;
        // Posted rather than run here, so the task runs on the main looper after onCreate returns.
        new Handler().post(new ApplicationInitTask(this));
    }

    public static void setInitializing(MyApplication application, boolean initializing) {
        // The only way code outside this class changes the flag.
        application.initializing = initializing;
    }

    /** Closes every task of the app: the exit from HtmlModeActivity's dialog. */
    public void exit() {
        // getAppTasks lists only this app's tasks; finishAndRemoveTask finishes each task's
        // activities and removes the task from recents.
        for (ActivityManager.AppTask task : ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getAppTasks()) {
            task.finishAndRemoveTask();
        }
    }

    // Baidu's map manager, started with the app's key before the first map shows; its
    // listener marks a refused key.
    public boolean mapKeyValid = true;
    public BMapManager mapManager;

    public void initMapManager() {
        // Made once; later calls reuse it, so init gets the key only on the first call.
        if (mapManager == null) {
            mapManager = new BMapManager(this);
            mapManager.init(getString(R.string.map_key), new MapGeneralListener());
        }
    }
}
