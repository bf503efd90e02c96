/*
 * Builds the viewer from a layout. A WebView loads ApiClient's URL for the "SourceID" extra at the
 * full screen width, and a list of two action rows plus a close button sit over it. Touch and
 * click listeners on the WebView and the list are handed this activity, and through its public
 * controls field they can restart or toggle the hide timer. The timer is first started only after
 * the page load is requested.
 */
package cn.ralrotra.client2967037;

import java.util.ArrayList;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CloseViewerClickListener;
import unnamed.ViewerActionClickListener;
import unnamed.ViewerChromeClient;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerListAdapter;
import unnamed.ViewerTouchListener;
import unnamed.ViewerWebClient;

/**
 * Shows the picture of the "SourceID" extra in a WebView, which zooms and pans it, with the load
 * progress in the window. Controls over it (the actions: back to the home screen, save the
 * picture; and close) hide a while after the last touch, and a tap on the picture toggles them.
 */
public class ImageViewerActivity extends Activity {

    /**
     * Milliseconds the controls stay up after the last restartHideTimer call.
     */
    private static final long HIDE_DELAY = 4000;

    public Controls controls;
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.image_viewer);
        // The width asked for is the screen's full pixel width and the height is 0; getSource
        // hands back this same URL.
        source = ApiClient.getImageUrl(this, getIntent().getStringExtra("SourceID"), getResources().getDisplayMetrics().widthPixels, 0);
        controls = new Controls(findViewById(R.id.viewer_controls));
        WebView web = findViewById(R.id.viewer_web);
        web.getSettings().setBuiltInZoomControls(true);
        web.setWebViewClient(new ViewerWebClient(this));
        web.setWebChromeClient(new ViewerChromeClient(this));
        web.setOnTouchListener(new ViewerFocusTouchListener(this));
        web.setOnClickListener(new ViewerActionClickListener(this));
        findViewById(R.id.viewer_close).setOnClickListener(new CloseViewerClickListener(this));
        ListView actions = findViewById(R.id.viewer_actions);
        actions.setOnTouchListener(new ViewerTouchListener(this));
        ArrayList<ActionItem> items = new ArrayList<ActionItem>();
        // The codes 100 and 105 become the two rows, in this order, and ViewerListAdapter gets
        // them as they are.
        for (int type : new int[] { 100, 105 }) {
            ActionItem item = new ActionItem();
            item.type = type;
            items.add(item);
        }
        actions.setAdapter(new ViewerListAdapter(this, this, items));
        web.loadUrl(source);
        // Starts the first countdown, so the controls hide after HIDE_DELAY unless a touch
        // restarts it.
        controls.restartHideTimer();
    }

    /** The URL of the picture shown. */
    public static String getSource(ImageViewerActivity activity) {
        return activity.source;
    }

    /** The controls over the picture; run() hides them. */
    public static final class Controls implements Runnable {

        private final View view;
        /**
         * Made while onCreate runs on the main thread, so it is bound to the main looper and run()
         * changes the view on the UI thread.
         */
        private final Handler handler = new Handler();

        Controls(View view) {
            this.view = view;
        }

        public void restartHideTimer() {
            // Removing the queued run first keeps at most one hide pending, so each call pushes
            // the hide a full 4000 ms from now.
            handler.removeCallbacks(this);
            handler.postDelayed(this, HIDE_DELAY);
        }

        public void toggle() {
            if (view.getVisibility() == View.VISIBLE) {
                // Hiding goes through run(), so a pending hide is dropped too.
                run();
            } else {
                view.setVisibility(View.VISIBLE);
                restartHideTimer();
            }
        }

        public void run() {
            // Reached from toggle as well as from the handler; dropping the queued callback stops
            // a stale hide from firing later.
            handler.removeCallbacks(this);
            view.setVisibility(View.GONE);
        }
    }
}
