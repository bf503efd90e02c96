/*
 * Shows a web page full-screen and fetches the page's settings from the server on a second thread.
 * The main thread owns the views. loadPage hands its results to them through handler, then waits
 * on iconLatch to learn whether the icon was shown before it schedules the fade-out. The static
 * accessors give other classes the private views, the drag state and the chooser callback, so that
 * state is shared with them.
 */
package cn.ralrotra.client2967037;

import java.util.concurrent.CountDownLatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.FadeOutRunnable;
import unnamed.HtmlModePage;
import unnamed.HtmlModeWrapper;
import unnamed.IconLoadTask;
import unnamed.Response;

/**
 * A web page in HTML mode: the page at the Intent's "url" fills the screen; a back handle and a
 * toolbar handle can be dragged along its edge; the page's icon shows over it and fades out; a file
 * input on the page opens a chooser. What shows around the page comes from the server.
 */
public class HtmlModeActivity extends Activity {

    /** How long the icon shows before it fades out, in milliseconds. */
    static final int ICON_TIME = 3000;

    /**
     * Static, so one latch serves every instance; onCreate replaces it before starting loadPage,
     * and getIconLatch hands out whichever latch is current.
     */
    private static CountDownLatch iconLatch = new CountDownLatch(1);

    public WebView webView;
    /** The server's page settings; the defaults until they arrive. */
    public HtmlModePage pageSettings = new HtmlModePage(new Response());
    /**
     * Bound to the main looper, so work that loadPage posts from its own thread runs on the UI
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    private View root;
    private View backHandle;
    private View toolbarHandle;
    private View toolbar;
    private View menuPanel;
    private View topBar;
    private View bottomBar;
    private ImageView iconOverlay;
    /**
     * One instance is kept, so the runnable that is posted is the same one getFadeOutRunnable
     * returns.
     */
    private Runnable fadeOutRunnable = new FadeOutRunnable(this);
    private ValueCallback uploadMessage;
    private int lastY;
    private boolean moved;
    private boolean touching;
    /**
     * Written through setIconShown and read by loadPage's thread after the latch opens; volatile
     * makes the write visible across threads.
     */
    private volatile boolean iconShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html_mode);
        root = findViewById(R.id.html_root);
        webView = findViewById(R.id.html_web);
        backHandle = findViewById(R.id.html_back_handle);
        toolbarHandle = findViewById(R.id.html_toolbar_handle);
        toolbar = findViewById(R.id.html_toolbar);
        menuPanel = findViewById(R.id.html_menu_panel);
        topBar = findViewById(R.id.html_top_bar);
        bottomBar = findViewById(R.id.html_bottom_bar);
        iconOverlay = findViewById(R.id.html_icon);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this page, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        new HtmlModeWrapper(this, webView.getWebChromeClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        // A fresh latch for each screen, made before the thread starts, so loadPage never waits on
        // one that an earlier screen already counted down.
        iconLatch = new CountDownLatch(1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadPage();
            }
        }).start();
    }

    /** Reads the page settings; shows the icon, and fades it out a while after it has shown. */
    private void loadPage() {
        try {
            // This is a network call, which is why it runs on this thread and not on the main one.
            final HtmlModePage page = ApiClient.getHtmlModePage(this, (ActionItem) getIntent().getSerializableExtra("ActionItem"));
            // On failure pageSettings keeps its defaults and no icon is loaded.
            if (!page.status.success) {
                ApiClient.log("HtmlModeActivity", page.status.message);
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    pageSettings = page;
                    if (!page.icon.equals("")) {
                        new IconLoadTask(HtmlModeActivity.this, HtmlModeActivity.this, iconOverlay, page.items)
                                .execute(new String[] { ApiClient.getImageUrl(HtmlModeActivity.this, page.icon, 0, 0) });
                    }
                }
            });
            // The same test as in the posted runnable, repeated because this thread, not the
            // runnable, does the waiting; when icon is empty nothing is awaited.
            if (!page.icon.equals("")) {
                // Blocks this thread until the latch is counted down.
                iconLatch.await();
                if (iconShown) {
                    // For example, the icon shows, and 3000 ms later fadeOutRunnable runs on the
                    // main thread.
                    handler.postDelayed(fadeOutRunnable, ICON_TIME);
                }
            }
        } catch (Exception e) {
            // Any failure, an interrupted wait included, is logged; the page itself stays loaded.
            ApiClient.error("HtmlModeActivity", "page settings", e);
        }
    }

    /** The file that the chooser picked for the page's file input goes back to the page; null when none was. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 reaches the page's file input; uploadMessage is null when no chooser
        // is waiting.
        if (requestCode == 1 && uploadMessage != null) {
            uploadMessage.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
            // Cleared so that a callback that has had its value is never called again.
            uploadMessage = null;
        }
    }

    public static ImageView getIconOverlay(HtmlModeActivity a) {
        return a.iconOverlay;
    }

    public static View getBackHandle(HtmlModeActivity a) {
        return a.backHandle;
    }

    public static View getToolbarHandle(HtmlModeActivity a) {
        return a.toolbarHandle;
    }

    public static View getToolbar(HtmlModeActivity a) {
        return a.toolbar;
    }

    public static View getMenuPanel(HtmlModeActivity a) {
        return a.menuPanel;
    }

    public static View getTopBar(HtmlModeActivity a) {
        return a.topBar;
    }

    public static View getBottomBar(HtmlModeActivity a) {
        return a.bottomBar;
    }

    public static void setUploadMessage(HtmlModeActivity a, ValueCallback uploadMessage) {
        a.uploadMessage = uploadMessage;
    }

    public static ValueCallback getUploadMessage(HtmlModeActivity a) {
        return a.uploadMessage;
    }

    public static void setLastY(HtmlModeActivity a, int lastY) {
        a.lastY = lastY;
    }

    public static int getLastY(HtmlModeActivity a) {
        return a.lastY;
    }

    public static void setMoved(HtmlModeActivity a, boolean moved) {
        a.moved = moved;
    }

    public static boolean isMoved(HtmlModeActivity a) {
        return a.moved;
    }

    public static void setTouching(HtmlModeActivity a, boolean touching) {
        a.touching = touching;
    }

    public static boolean isTouching(HtmlModeActivity a) {
        return a.touching;
    }

    /** How low a handle may be dragged: the bottom of the screen. */
    public static int getMaxBottom(HtmlModeActivity a) {
        // The root's height, which is 0 before the first layout pass.
        return a.root.getHeight();
    }

    public static Runnable getFadeOutRunnable(HtmlModeActivity a) {
        return a.fadeOutRunnable;
    }

    public static void setIconShown(HtmlModeActivity a, boolean shown) {
        a.iconShown = shown;
    }

    public static CountDownLatch getIconLatch() {
        return iconLatch;
    }
}
