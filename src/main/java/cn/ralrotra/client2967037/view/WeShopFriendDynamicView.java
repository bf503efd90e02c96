/*
 * Shows one page of the feed from a result that was already fetched, and loads further pages on
 * worker threads. setData must run first: it takes the page numbers, builds the adapter over the
 * result's items, and wires the footer and the pull-down. The loading flag allows one load at a
 * time. loadMore and the pull-down set it, and onLoadFinished clears it along with the hint and
 * the footer text.
 */
package cn.ralrotra.client2967037.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.LoadMoreView;
import cn.ralrotra.client2967037.component.MyScrollView;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicLoadMoreTask;
import unnamed.FriendDynamicRefreshRunnable;
import unnamed.FriendDynamicRefreshTask;
import unnamed.FriendDynamicResult;

/**
 * The friends' feed: what the users the signed-in user follows did, 20 a page, each kind of entry
 * in its own row. The footer loads the next page; pulled down, the feed loads again.
 */
public class WeShopFriendDynamicView extends LinearLayout {

    private BaseActivity activity;
    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Raw ArrayList, replaced as a whole by setData and setItems.
     */
    private ArrayList items = new ArrayList();
    private FriendDynamicAdapter adapter;
    private int currentPage;
    private int totalPages;
    private boolean loading;
    private MyScrollView slider;
    private View hintView;
    private LoadMoreView footer;

    public WeShopFriendDynamicView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_friend_dynamic, this);
        slider = findViewById(R.id.dynamic_scroll);
        hintView = findViewById(R.id.dynamic_hint);
        footer = findViewById(R.id.dynamic_more);
    }

    public void setData(BaseActivity activity, FriendDynamicResult result) {
        this.activity = activity;
        currentPage = result.page.currentPage;
        totalPages = result.page.totalPages;
        // More pages exist whenever the current page is not the last one. On page 2 of 5 the
        // footer offers more; on page 5 of 5 it shows no-more. The pages are compared only for
        // inequality.
        footer.hasMore = currentPage != totalPages;
        items = result.items;
        adapter = new FriendDynamicAdapter(this, activity, items);
        ((ListView) findViewById(R.id.dynamic_list)).setAdapter(adapter);
        footer.setOnClickListener(v -> loadMore());
        slider.setOnTouchListener((v, event) -> {
            // A reload starts only when the finger lifts, the slider is pulled past an offset of
            // -100, and no load is running. An offset of -150 starts one; -80 does not.
            if (event.getAction() == MotionEvent.ACTION_UP && slider.offset < -100 && !loading) {
                loading = true;
                hintView.setVisibility(VISIBLE);
                new Thread(new FriendDynamicRefreshTask(this)).start();
            }
            // Returning false leaves the touch to the scroll view, so it still scrolls.
            return false;
        });
        // Clears the loading flag and sets the footer text for the first page.
        onLoadFinished(this);
    }

    /** The next page, if there is one; the footer shows the loading until it has come. */
    private void loadMore() {
        if (loading) {
            return;
        }
        loading = true;
        footer.setText(R.string.loading);
        if (footer.hasMore) {
            // Advanced before the task starts, so getCurrentPage already gives the page being
            // fetched.
            currentPage++;
            new Thread(new FriendDynamicLoadMoreTask(this)).start();
        } else {
            // With no pages left nothing is fetched; the runnable is posted to the main thread
            // instead, and the flag stays set until onLoadFinished runs.
            handler.post(new FriendDynamicRefreshRunnable(this));
        }
    }

    /** A load has ended: the hint hides and the footer tells whether there is more. */
    public static void onLoadFinished(WeShopFriendDynamicView view) {
        view.loading = false;
        view.hintView.setVisibility(GONE);
        view.footer.setText(view.footer.hasMore ? R.string.more_btn_text : R.string.no_more);
    }

    public static BaseActivity getActivity(WeShopFriendDynamicView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopFriendDynamicView view) {
        return view.handler;
    }

    public static int getCurrentPage(WeShopFriendDynamicView view) {
        return view.currentPage;
    }

    public static void setCurrentPage(WeShopFriendDynamicView view, int page) {
        view.currentPage = page;
    }

    public static int getTotalPages(WeShopFriendDynamicView view) {
        return view.totalPages;
    }

    public static void setTotalPages(WeShopFriendDynamicView view, int pages) {
        view.totalPages = pages;
    }

    public static LoadMoreView getFooter(WeShopFriendDynamicView view) {
        return view.footer;
    }

    public static ArrayList getItems(WeShopFriendDynamicView view) {
        return view.items;
    }

    public static void setItems(WeShopFriendDynamicView view, ArrayList items) {
        view.items = items;
    }

    public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView view) {
        return view.adapter;
    }
}
