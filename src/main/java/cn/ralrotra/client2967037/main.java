/*
 * Shows the start screen and the home page. onCreate reads the home page saved by the last start
 * and sizes the shared latch from it. It then starts StartUpRunnable on a background thread and
 * asks for network location updates. loadMainContent runs off the UI thread: it fetches and saves
 * the page XML, sets content and page, then posts UI work in order through the main-looper
 * handler, ending with hiding the splash. The static accessors let the helper runnables and
 * listeners read and set this activity's fields, and onActivityResult for request 1 counts the
 * latch down.
 */
package cn.ralrotra.client2967037;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2967037.component.ModulePageLayout;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CartCountTask;
import unnamed.DownloadStartListener;
import unnamed.GroupGridAdapter;
import unnamed.GroupItemClickListener;
import unnamed.HideSplashRunnable;
import unnamed.HttpUtil;
import unnamed.LocationHandler;
import unnamed.MainPage;
import unnamed.MainWebViewClient;
import unnamed.ModulePageUpdater;
import unnamed.OpenGroupRunnable;
import unnamed.OpenItemRunnable;
import unnamed.PreferencesIO;
import unnamed.PushRegisterRunnable;
import unnamed.Response;
import unnamed.ResultListAdapter;
import unnamed.ServerConfig;
import unnamed.StartUpRunnable;
import unnamed.UpdateNoticeDialog;

/**
 * The start screen and home page. Start-up registers or logs in, then loads the home page from the
 * server and shows it; the last home page is kept for the next start's splash icon.
 */
public class main extends BaseActivity {

    /**
     * Set true only when the request-1 screen returns RESULT_OK; this code never clears it.
     */
    public static boolean loggedIn;
    /** This device's push token, which push registration binds to the user on the server. */
    public static String pushToken;

    /**
     * Bound to the main looper, so runnables posted from the loading thread run on the UI thread
     * in the order they were posted.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created anew by each onCreate with a count of 1 or 2. This code counts it down only in
     * onActivityResult; others reach it through getLatch.
     */
    private static CountDownLatch latch;
    /**
     * Static, so it spans activity instances; showResultList sets it true.
     */
    private static boolean loaded;

    /**
     * Starts as the saved page, or null when none could be read, and is replaced by each
     * successful loadMainContent.
     */
    private MainPage content;
    /**
     * Stays null until loadMainContent succeeds, so onResume and onNewIntent skip page work before
     * then.
     */
    private MainPage page;
    /**
     * True while a start-up run is in progress; onNewIntent starts no second thread while it is
     * set, and showResultList clears it.
     */
    private boolean loading;
    /**
     * Picks the splash delay in loadMainContent: 2000 ms when set, otherwise none.
     */
    private boolean iconLoaded;
    private PreferencesIO loginPrefs;
    private StartUpRunnable startUpRunnable;
    private HideSplashRunnable splashRunnable;
    private View contentView;
    private View splashView;
    private ModulePageLayout pageRenderer;
    private WebView webView;
    private GridView groupGrid;
    private ListView resultList;
    private TextView cartBadge;
    private LocationManager locationManager;
    private Location lastLocation;
    /**
     * Static and replaced by each onCreate; loadMainContent reads the last shown notice id from
     * it.
     */
    private static PreferencesIO spUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into BaseActivity's slidingLayout, not set as the content view.
        getLayoutInflater().inflate(R.layout.main, slidingLayout);
        contentView = findViewById(R.id.mainContent);
        splashView = findViewById(R.id.splash);
        pageRenderer = findViewById(R.id.modulePage);
        webView = findViewById(R.id.mainWeb);
        webView.setWebViewClient(new MainWebViewClient(this));
        webView.setDownloadListener(new DownloadStartListener(this));
        groupGrid = findViewById(R.id.groupGrid);
        groupGrid.setOnItemClickListener(new GroupItemClickListener(this));
        resultList = findViewById(R.id.resultList);
        // The result list shares the grid's listener, so both route clicks the same way.
        resultList.setOnItemClickListener(groupGrid.getOnItemClickListener());
        cartBadge = findViewById(R.id.cartCount);
        // The push token is the device's ANDROID_ID.
        pushToken = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        spUtil = new PreferencesIO(getSharedPreferences("cn.ralrotra.client2967037_preferences", MODE_PRIVATE));
        // The saved page must be read before the latch is built, because the latch count depends
        // on it. For example, no saved file gives null and a count of 1, while a saved page whose
        // start item icon is non-empty gives 2.
        content = readSavedPage();
        // The splash icon, when there is one, counts the latch down as well as the login.
        latch = new CountDownLatch(content != null && !content.startItem.icon.equals("") ? 2 : 1);
        startUpRunnable = new StartUpRunnable(this);
        splashRunnable = new HideSplashRunnable(this);
        // Set before the thread starts, so a RELOAD intent arriving during start-up cannot launch
        // a second run.
        loading = true;
        new Thread(startUpRunnable).start();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // Updates arrive at LocationHandler at most every 60000 ms and after 100 m. Without
            // the coarse permission or the network provider, none are requested.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 100, new LocationHandler(this));
        }
    }

    /** Back from an alert: RELOAD loads the home page again; a notice's item or group opens. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that openNotified reads the extras of the new intent rather
        // than the old one.
        setIntent(intent);
        // A RELOAD that arrives while loading falls through to the next branch, which opens any
        // notified item once a page exists.
        if (intent.getBooleanExtra("RELOAD", false) && !loading) {
            loading = true;
            new Thread(startUpRunnable).start();
        } else if (page != null) {
            openNotified(this);
        }
    }

    private MainPage readSavedPage() {
        try {
            File file = getFileStreamPath("main_page.xml");
            // A missing file gives null; any read or parse failure is logged and also gives null,
            // so start-up proceeds without a splash page.
            return file.exists() ? new MainPage(Response.parse(new String(HttpUtil.readAll(new FileInputStream(file)), "UTF-8"))) : null;
        } catch (Exception e) {
            ApiClient.log("saved home page: " + e);
            return null;
        }
    }

    /** Signed in: binds this device's push token to the user, off the UI thread. */
    public static void afterLogin(Context context) {
        // Registration runs on its own thread, so the caller is never blocked by the network.
        new Thread(new PushRegisterRunnable(context)).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the first page load there is no home to badge, so no cart task is started.
        if (page != null) {
            updateCartCount(this);
        }
    }

    /** The cart badge follows the server's cart count, above a result list too. */
    private static void updateCartCount(main activity) {
        new CartCountTask(activity, activity.cartBadge, null).execute();
    }

    /** Loads the home page, keeps it for the next start, and shows it. */
    public static void loadMainContent(main activity) throws Exception {
        // The URL is the base URL, then "/content/WsMainPage.", the server's page extension, "?"
        // and the common parameters.
        String url = ServerConfig.getBaseUrl(activity, "") + "/content/WsMainPage." + ServerConfig.pageExtension + "?"
                + ServerConfig.getCommonParams(activity);
        String xml = HttpUtil.getText(activity, url, 0, true, false);
        MainPage page = new MainPage(Response.parse(xml));
        // On a failed status the server's message is thrown. Nothing is saved and content and page
        // keep their old values.
        if (!page.status.success) {
            throw new Exception(page.status.message);
        }
        // The raw XML is written only after a successful status, so the next start's readSavedPage
        // sees the last good page.
        FileOutputStream out = activity.openFileOutput("main_page.xml", MODE_PRIVATE);
        out.write(xml.getBytes("UTF-8"));
        out.close();
        MyApplication.templateId = page.templateId;
        MyApplication.messageCount = page.messageCount;
        // The fields are set before any post, so the posted runnables see the new page.
        activity.content = page;
        activity.page = page;
        // The mode picks the body: "web" loads page.url, "list" shows the action list, and any
        // other value goes to ModulePageUpdater.
        if (page.mode.equals("web")) {
            handler.post(() -> activity.webView.loadUrl(page.url));
        } else if (page.mode.equals("list")) {
            handler.post(() -> showResultList(activity));
        } else {
            handler.post(new ModulePageUpdater(activity));
        }
        // Posted after the body's runnable, so the grid, badge and notified item are handled once
        // the body is set up.
        handler.post(() -> {
            activity.groupGrid.setAdapter(new GroupGridAdapter(activity, page.groups));
            updateCartCount(activity);
            openNotified(activity);
        });
        // The notice shows only when its id is non-empty and differs from the stored NotifyLastID;
        // this code only reads that key.
        if (!page.noticeId.equals("") && !page.noticeId.equals(spUtil.getString("NotifyLastID"))) {
            handler.post(new UpdateNoticeDialog(activity, page.noticeUrl, page.noticeMessage, page.noticeId, page.noticeDate));
        }
        // Posted last, so the splash hides after every earlier post, or 2000 ms later when the
        // icon was loaded.
        handler.postDelayed(activity.splashRunnable, activity.iconLoaded ? 2000 : 0);
    }

    /** The home as a list of the page's actions. */
    private static void showResultList(main activity) {
        // The adapter gets a copy of the page's items, not the page's own list.
        activity.resultList.setAdapter(new ResultListAdapter(activity, activity, new ArrayList<ActionItem>(activity.page.items)));
        activity.resultList.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.loadingFrame).setVisibility(View.GONE);
        activity.findViewById(R.id.errorFrame).setVisibility(View.GONE);
        activity.findViewById(R.id.topBar).setVisibility(View.VISIBLE);
        // Marks loading done here; the web and module paths leave these flags to other code.
        setLoaded(true);
        setLoading(activity, false);
    }

    /**
     * Opens what a background notice named (ZhuiType 1: the page's action at index ZhuiID, 2: the
     * group with id ZhuiID), once.
     */
    private static void openNotified(main activity) {
        // With no extras, the type is 0 and the id is -1, so nothing opens.
        int type = activity.getIntent().getIntExtra("ZhuiType", 0);
        int id = activity.getIntent().getIntExtra("ZhuiID", -1);
        // Only the type is removed. A second call then reads type 0 and opens nothing, which keeps
        // the open to once.
        activity.getIntent().removeExtra("ZhuiType");
        // The index is bounds-checked. For example, with 3 items, ids 0 to 2 open and an id of 3
        // is ignored.
        if (type == 1 && id >= 0 && id < activity.page.items.size()) {
            handler.post(new OpenItemRunnable(activity, activity.page.items.get(id)));
        }
        // Every group whose id matches is posted, so duplicate ids open more than once.
        for (ActionGroup group : activity.page.groups) {
            if (type == 2 && group.id == id) {
                handler.post(new OpenGroupRunnable(activity, group));
            }
        }
    }

    public static MainPage getContent(main activity) {
        return activity.content;
    }

    /** The home page loaded by this start; null until then. */
    public static MainPage getPage(main activity) {
        return activity.page;
    }

    public static ModulePageLayout getPageRenderer(main activity) {
        return activity.pageRenderer;
    }

    public static View getContentView(main activity) {
        return activity.contentView;
    }

    public static View getSplashView(main activity) {
        return activity.splashView;
    }

    public static Runnable getSplashRunnable(main activity) {
        return activity.splashRunnable;
    }

    public static Runnable getStartUpRunnable(main activity) {
        return activity.startUpRunnable;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static CountDownLatch getLatch() {
        return latch;
    }

    public static PreferencesIO getLoginPrefs(main activity) {
        return activity.loginPrefs;
    }

    public static void setLoginPrefs(main activity, PreferencesIO prefs) {
        activity.loginPrefs = prefs;
    }

    public static boolean isLoading(main activity) {
        return activity.loading;
    }

    public static void setLoading(main activity, boolean loading) {
        activity.loading = loading;
    }

    public static void setLoaded(boolean loaded) {
        main.loaded = loaded;
    }

    public static void setIconLoaded(main activity, boolean iconLoaded) {
        activity.iconLoaded = iconLoaded;
    }

    /** The list whose clicks the group grid's listener leaves to the list's own rows. */
    public static AdapterView getMenuListView(main activity) {
        // The view is looked up by id on each call; it is the same view as resultList.
        return activity.findViewById(R.id.resultList);
    }

    public static LocationManager getLocationManager(main activity) {
        return activity.locationManager;
    }

    public static Location getLastLocation(main activity) {
        return activity.lastLocation;
    }

    public static void setLocation(main activity, Location location) {
        activity.lastLocation = location;
    }

    /** The app's own preferences (push token state, the last notice read). */
    public static PreferencesIO getSpUtil() {
        return spUtil;
    }

    /** Message counts show while background notices are on. */
    public static boolean isMessageCountShown(main activity) {
        // When the setting is unset, it defaults to true, so counts show.
        return activity.getSharedPreferences("cn.ralrotra.client2967037_preferences", MODE_PRIVATE).getBoolean("bgnotification", true);
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans every running service and returns true at the first whose class name equals
        // className exactly.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    // The register or login screen of the first-start prompt has closed; a login releases start-up,
    // which loads the home only when there is one.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The latch is counted down whether or not the result was OK, so start-up continues after
        // a cancel as well.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                loggedIn = true;
                afterLogin(this);
            }
            latch.countDown();
        }
    }
}
