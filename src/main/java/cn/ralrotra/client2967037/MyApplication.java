package cn.ralrotra.client2967037;

import android.app.Application;
import android.os.Handler;

import unnamed.ApplicationInitTask;

/**
 * The application: holds what the screens share.
 */
public class MyApplication extends Application {

    public static MyApplication instance;
    /** The home page's template. */
    public static int templateId;

    private boolean initializing;

    // Shop home and product page
    /** The number of items in the user's cart, as last read. */
    public static int cartCount;
    /** Set to keep the product page from starting its ItemListTask. */
    public static boolean itemListDisabled;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initializing = true;
        new Handler().post(new ApplicationInitTask(this));
    }

    public static void setInitializing(MyApplication application, boolean initializing) {
        application.initializing = initializing;
    }
}
