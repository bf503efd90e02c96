package cn.ralrotra.client2967037;

import android.app.Application;
import android.os.Handler;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ApplicationInitTask;

/**
 * The application: holds what the screens share.
 */
public class MyApplication extends Application {

    public static MyApplication instance;
    /** The home page's template. */
    public static int templateId;
    /** WeChat's API, which the share screen asks whether WeChat is installed. */
    public static IWXAPI wxApi;

    private boolean initializing;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        wxApi = WXAPIFactory.createWXAPI(this, null);
        initializing = true;
        new Handler().post(new ApplicationInitTask(this));
    }

    public static void setInitializing(MyApplication application, boolean initializing) {
        application.initializing = initializing;
    }
}
