/*
 * Starts Cordova's activity, resets the two latches and starts PhoneGapStarter on its own thread
 * with this activity. The starter runs off the main thread, so view work goes through handler,
 * which is bound to the main looper, and the latches let it wait for the splash to hide and for
 * its picture to settle. The static accessors give code outside the class Cordova's init, loadUrl,
 * appView and root.
 */
package cn.ralrotra.client2967037;

import java.util.concurrent.CountDownLatch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;

import unnamed.PhoneGapStarter;
import unnamed.SplashConfig;
import unnamed.SplashFadeRunnable;

/**
 * A web app page on the Cordova activity: a splash (a picture on a colour, from the server) shows
 * first and hides after its delay, on a touch or on a tap on its picture; then the page at the
 * Intent's "url" loads, with the app's plugin registered. PhoneGapStarter runs these steps.
 */
public class PhoneGap extends CordovaActivity {

    /**
     * Static, so they outlive the activity; onCreate puts fresh count-one latches here before the
     * worker starts, so waiting code must fetch them after that.
     */
    private static CountDownLatch splashLatch = new CountDownLatch(1);
    private static CountDownLatch iconLatch = new CountDownLatch(1);

    /**
     * Bound to the main looper whichever thread posts to it, so the worker can hand view work to
     * the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /** The server's splash; null until it arrives. */
    public SplashConfig splashConfig;

    private LinearLayout splash;
    private ImageView splashImage;
    private Runnable hideSplashRunnable;
    /**
     * False until setIconLoaded sets it.
     */
    private boolean iconLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaced before the worker starts, so a latch an earlier screen already counted down
        // cannot let it through at once.
        splashLatch = new CountDownLatch(1);
        iconLatch = new CountDownLatch(1);
        hideSplashRunnable = new SplashFadeRunnable(this);
        // A plain thread, so the worker can block on the latches without freezing the UI.
        new Thread(new PhoneGapStarter(this)).start();
    }

    public static Runnable hideSplashRunnable(PhoneGap p) {
        return p.hideSplashRunnable;
    }

    /** Counted down when the splash hides. */
    public static CountDownLatch splashLatch() {
        return splashLatch;
    }

    /** Counted down when the splash picture has loaded or failed to. */
    public static CountDownLatch iconLatch() {
        return iconLatch;
    }

    public static void setIconLoaded(PhoneGap p, boolean loaded) {
        p.iconLoaded = loaded;
    }

    public static boolean isIconLoaded(PhoneGap p) {
        return p.iconLoaded;
    }

    public static void openUrl(PhoneGap p, String url) {
        p.loadUrl(url);
    }

    /** Makes the Cordova web view and its plugin manager, in the root layout. */
    public static void callInit(PhoneGap p) {
        // Call on the main thread, since it builds views.
        p.init();
    }

    public static CordovaWebView appViewOf(PhoneGap p) {
        return p.appView;
    }

    public static ViewGroup rootOf(PhoneGap p) {
        return p.root;
    }

    public static void setSplashLayout(PhoneGap p, LinearLayout splash) {
        p.splash = splash;
    }

    public static void setSplashImage(PhoneGap p, ImageView image) {
        p.splashImage = image;
    }

    public static LinearLayout splashOf(PhoneGap p) {
        return p.splash;
    }

    public static ImageView splashImageOf(PhoneGap p) {
        return p.splashImage;
    }
}
