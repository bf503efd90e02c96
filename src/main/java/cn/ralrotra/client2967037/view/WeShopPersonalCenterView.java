/*
 * Builds a user's home page and switches a single list view among four tabs, each fetched page by
 * page on a worker thread. setData fills the header, wires the follow button, tabs, footer, empty
 * view, pull gesture and activity results, and shows the first page of tab 0 as card rows. Tabs 0
 * and 1 show products in pairs through a CardAdapter, tabs 2 and 3 show feed entries through a
 * FeedAdapter, and load picks one of four tasks by tab. Those tasks return their data through the
 * static setters and handleResult, which posts the footer and hint changes to the main-looper
 * handler. Tab, page, page count, refreshing, items and cardPairs are state they share with this
 * view.
 */
package cn.ralrotra.client2967037.view;

import java.util.ArrayList;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.LoadMoreView;
import cn.ralrotra.client2967037.component.MyListView;
import cn.ralrotra.client2967037.component.MyScrollView;
import unnamed.ActionItem;
import unnamed.ActivityResultHandler;
import unnamed.ApiClient;
import unnamed.CardAdapter;
import unnamed.CardPair;
import unnamed.CenterTouchListener;
import unnamed.DensityUtil;
import unnamed.UnfollowTask;
import unnamed.FeedAdapter;
import unnamed.HideViewTask;
import unnamed.HomePageResult;
import unnamed.PostListLoadTask;
import unnamed.ReviewListLoadTask;
import unnamed.LoadingDialog;
import unnamed.PersonalCenterLoadMoreTask;
import unnamed.PersonalCenterLoadTask;
import unnamed.FollowTask;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalCenterReloadTask;
import unnamed.ProductInfo;

/**
 * A user's home page: the user with the fans and the follow button, and four lists, each a tab:
 * the page's products and the user's liked products (two a row, a tap opens one), the user's posts
 * and reviews. The footer loads the next page; pulled down, the shown list loads again.
 */
public class WeShopPersonalCenterView extends LinearLayout {

    /** The tabs: the page (no kid), then the lists kid=2 (cards), kid=3 and kid=4 (feeds). */
    private static final int TAB_HOME = 0, TAB_CARDS = 1, TAB_POSTS = 2, TAB_REVIEWS = 3;

    private BaseActivity activity;
    private ActionItem actionItem;
    private HomePageResult.UserInfo userInfo;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Dialog progressDialog;
    private Animation rotateAnimation;
    private MyScrollView slider;
    private View headerView;
    private View hintView;
    private MyListView listView;
    private View emptyView;
    private LoadMoreView loadMoreView;
    private TextView fansText;
    private TextView followButton;
    private View loadingIcon;
    /**
     * Index of the shown tab, 0 to 3; tabs 0 and 1 use card rows, 2 and 3 feed rows.
     */
    private int tab;
    /**
     * One-based page of the shown tab; loadMore raises it and reload resets it to 1 before the
     * fetch starts, so the task reads the page to fetch.
     */
    private int page;
    private int pageCount;
    /**
     * Set by reload to mark a fetch that restarts the list from page 1; cleared through
     * setRefreshing.
     */
    private boolean refreshing;
    private boolean refreshOnReturn;
    /**
     * Raw list that holds products on the card tabs and feed entries on the others.
     */
    private ArrayList items = new ArrayList();
    /**
     * The card rows a CardAdapter was made with; setCardPairs changes them in place so that
     * adapter sees the new rows.
     */
    private ArrayList cardPairs = new ArrayList();
    private CardAdapter cardAdapter;
    private FeedAdapter feedAdapter;

    public WeShopPersonalCenterView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.weshop_personal_center, this);
        slider = findViewById(R.id.center_scroll);
        headerView = findViewById(R.id.center_header);
        hintView = findViewById(R.id.center_pull_hint);
        listView = findViewById(R.id.center_list);
        emptyView = findViewById(R.id.center_empty);
        loadMoreView = findViewById(R.id.center_more);
        fansText = findViewById(R.id.center_fans);
        followButton = findViewById(R.id.center_follow);
        loadingIcon = findViewById(R.id.center_loading);
    }

    /** Shows the user and the page's first products; the tabs, footer, pull and follow start here. */
    public void setData(BaseActivity activity, ActionItem item, HomePageResult result) {
        this.activity = activity;
        actionItem = item;
        userInfo = result.userInfo;
        progressDialog = LoadingDialog.create(activity);
        // A full turn about the view's own center, lasting 1000 ms.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        ((TextView) findViewById(R.id.center_name)).setText(userInfo.name);
        // 70 dp in pixels, for example 140 at a density of 2, used both to request the avatar and
        // to size it.
        int size = DensityUtil.dpToPx(activity, 70.0f);
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, userInfo.avatarUrl, size, size),
                (ImageView) findViewById(R.id.center_avatar), activity.defaultImage, size, size, null, 0);
        showFollow();
        // UnfollowTask or FollowTask is picked at tap time from the current liked flag, so the
        // button acts on what the page last showed.
        followButton.setOnClickListener(v -> new Thread(userInfo.liked ? new UnfollowTask(this) : new FollowTask(this)).start());
        int[] tabs = { R.id.center_tab_home, R.id.center_tab_likes, R.id.center_tab_posts, R.id.center_tab_reviews };
        for (int i = 0; i < tabs.length; i++) {
            // A copy per pass, since the lambda needs an effectively final value; each tab keeps
            // its own index.
            int index = i;
            findViewById(tabs[i]).setOnClickListener(v -> selectTab(index));
        }
        loadMoreView.setOnClickListener(v -> loadMore());
        emptyView.setOnClickListener(v -> handler.post(new PersonalCenterReloadTask(this)));
        slider.setOnTouchListener(new CenterTouchListener(this));
        activity.addActivityResultListener(new ActivityResultHandler(this));
        items = result.items;
        // The first page's products become card rows for tab 0, which setData leaves selected.
        cardPairs = groupCards(this, items);
        cardAdapter = new CardAdapter(this, activity, cardPairs);
        listView.setAdapter(cardAdapter);
        page = result.paging.currentPage;
        pageCount = result.paging.pageCount;
        // For example, page 1 of 3 leaves more to load and page 3 of 3 does not; the test is
        // inequality, not less-than.
        loadMoreView.hasMore = page != pageCount;
        emptyView.setVisibility(items.isEmpty() ? VISIBLE : GONE);
        // Runs the same end-of-page step as later fetches, so the footer text and visibility are
        // set for the first page too.
        handleResult(this, result);
    }

    private void showFollow() {
        fansText.setText(activity.getString(R.string.fans) + " " + userInfo.likeCount);
        // The follow label gets "TA" appended; the unfollow label is shown as it is.
        followButton.setText(userInfo.liked ? activity.getString(R.string.unfollow) : activity.getString(R.string.follow) + "TA");
    }

    /** Shows the tab's list, empty, and loads its first page. */
    private void selectTab(int index) {
        tab = index;
        // Fresh lists, not cleared ones, so the new adapter starts empty and no old rows remain
        // under it.
        items = new ArrayList();
        cardPairs = new ArrayList();
        if (tab <= TAB_CARDS) {
            cardAdapter = new CardAdapter(this, activity, cardPairs);
            listView.setAdapter(cardAdapter);
        } else {
            feedAdapter = new FeedAdapter(this, activity, items);
            listView.setAdapter(feedAdapter);
        }
        // Shown for every tab change, even to the tab already shown, which also loads again.
        progressDialog.show();
        reload(this);
    }

    private void loadMore() {
        // hasMore comes from setData's page test on tab 0 and from handleResult on the other tabs.
        if (loadMoreView.hasMore) {
            // The page is raised before load so the task reads the next one; for example, from
            // page 2 it fetches page 3.
            page++;
            progressDialog.show();
            load();
        }
    }

    private void load() {
        // Tab 0 uses the load-more task, tab 1 the load task, tab 2 posts, and any other value
        // reviews.
        new Thread(tab == TAB_HOME ? new PersonalCenterLoadMoreTask(this) : tab == TAB_CARDS ? new PersonalCenterLoadTask(this)
                : tab == TAB_POSTS ? new PostListLoadTask(this) : new ReviewListLoadTask(this)).start();
    }

    /** Loads the shown list again from its first page; what came shows in place of the old. */
    public static void reload(WeShopPersonalCenterView view) {
        view.refreshing = true;
        view.page = 1;
        view.load();
    }

    /** Pulled far enough: the list loads again, and the hint shows until it has. */
    public static void triggerRefresh(WeShopPersonalCenterView view) {
        // Posted to the main-looper handler, so the refresh task runs after what is already
        // queued.
        view.handler.post(new PersonalCenterRefreshTask(view));
    }

    /**
     * A page came in: once the list shows it, the pull hint hides and the footer tells whether
     * there is more.
     */
    public static void handleResult(WeShopPersonalCenterView view, HomePageResult result) {
        // Both steps are posted, so they run on the main thread in order, after any list update
        // posted before them; the result itself is not read here.
        view.handler.post(new HideViewTask(view));
        view.handler.post(() -> {
            // On tab 0 hasMore keeps what the page numbers set; the other tabs take it from the
            // list view's last-page flag.
            if (view.tab != TAB_HOME) {
                view.loadMoreView.hasMore = !view.listView.isLastPage;
            }
            view.loadMoreView.setText(view.loadMoreView.hasMore ? R.string.more_btn_text : R.string.no_more);
            // An empty list hides the footer whatever hasMore says.
            view.loadMoreView.setVisibility(view.items.isEmpty() ? GONE : VISIBLE);
        });
    }

    /** The products two a row; the last row's right cell stays empty for an odd count. */
    public static ArrayList groupCards(WeShopPersonalCenterView view, ArrayList products) {
        // For example, 5 products give three rows: 0 and 1, 2 and 3, then 4 with an empty right
        // cell; no products give no rows. Every entry is cast to ProductInfo.
        ArrayList pairs = new ArrayList();
        for (int i = 0; i < products.size(); i += 2) {
            CardPair pair = new CardPair(view);
            pair.primary = (ProductInfo) products.get(i);
            pair.secondary = i + 1 < products.size() ? (ProductInfo) products.get(i + 1) : null;
            pairs.add(pair);
        }
        return pairs;
    }

    public static BaseActivity getActivity(WeShopPersonalCenterView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopPersonalCenterView view) {
        return view.handler;
    }

    public static View getContentView(WeShopPersonalCenterView view) {
        return view;
    }

    public static int getContentWidth(WeShopPersonalCenterView view) {
        // The activity's screen width, not this view's measured width.
        return view.activity.screenWidth;
    }

    public static Dialog getProgressDialog(WeShopPersonalCenterView view) {
        return view.progressDialog;
    }

    public static MyScrollView getScrollView(WeShopPersonalCenterView view) {
        return view.slider;
    }

    public static View getHintView(WeShopPersonalCenterView view) {
        return view.hintView;
    }

    public static View getHeaderView(WeShopPersonalCenterView view) {
        return view.headerView;
    }

    /** Moves the pulled-down header by this many pixels. */
    public static void setScrollOffset(WeShopPersonalCenterView view, int pixels) {
        // The cast needs the header to sit in a LinearLayout; the margin moves cumulatively, so a
        // top margin of -100 and 30 pixels give -70.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.headerView.getLayoutParams();
        params.topMargin += pixels;
        view.headerView.setLayoutParams(params);
    }

    /** Whether the user's info is read again when a screen opened from the page returns. */
    public static void setRefreshEnabled(WeShopPersonalCenterView view, boolean enabled) {
        view.refreshOnReturn = enabled;
    }

    public static boolean isRefreshEnabled(WeShopPersonalCenterView view) {
        return view.refreshOnReturn;
    }

    public static boolean isRefreshing(WeShopPersonalCenterView view) {
        return view.refreshing;
    }

    public static void setRefreshing(WeShopPersonalCenterView view, boolean refreshing) {
        view.refreshing = refreshing;
    }

    public static MyListView getListView(WeShopPersonalCenterView view) {
        return view.listView;
    }

    public static View getEmptyView(WeShopPersonalCenterView view) {
        return view.emptyView;
    }

    public static LoadMoreView getLoadMoreView(WeShopPersonalCenterView view) {
        return view.loadMoreView;
    }

    public static int getCurrentPage(WeShopPersonalCenterView view) {
        return view.page;
    }

    public static void setCurrentPage(WeShopPersonalCenterView view, int page) {
        view.page = page;
    }

    public static int getPageCount(WeShopPersonalCenterView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopPersonalCenterView view, int count) {
        view.pageCount = count;
    }

    public static ActionItem getActionItem(WeShopPersonalCenterView view) {
        return view.actionItem;
    }

    public static HomePageResult.Module getModule(WeShopPersonalCenterView view) {
        // Taken from the page's user info, so it follows setUserInfo.
        return view.userInfo.module;
    }

    /** The shown list's entries: products, or feed entries. */
    public static ArrayList getItems(WeShopPersonalCenterView view) {
        return view.items;
    }

    public static void setItems(WeShopPersonalCenterView view, ArrayList items) {
        view.items = items;
    }

    public static ArrayList getCardPairs(WeShopPersonalCenterView view) {
        return view.cardPairs;
    }

    /** The rows change in place, so the adapter that shows them shows the new ones. */
    public static void setCardPairs(WeShopPersonalCenterView view, ArrayList rows) {
        // Cleared and refilled rather than replaced, so the list object the CardAdapter holds is
        // the one that changes.
        view.cardPairs.clear();
        view.cardPairs.addAll(rows);
    }

    public static FeedAdapter getFeedAdapter(WeShopPersonalCenterView view) {
        return view.feedAdapter;
    }

    public static void setFeedAdapter(WeShopPersonalCenterView view, FeedAdapter adapter) {
        view.feedAdapter = adapter;
    }

    public static CardAdapter getCardAdapter(WeShopPersonalCenterView view) {
        return view.cardAdapter;
    }

    public static void setCardAdapter(WeShopPersonalCenterView view, CardAdapter adapter) {
        view.cardAdapter = adapter;
    }

    /** The page's user, with whether the signed-in user follows them and their fans. */
    public static HomePageResult.UserInfo getUserInfo(WeShopPersonalCenterView view) {
        return view.userInfo;
    }

    public static void setUserInfo(WeShopPersonalCenterView view, HomePageResult.UserInfo userInfo) {
        view.userInfo = userInfo;
    }

    public static TextView getFansText(WeShopPersonalCenterView view) {
        return view.fansText;
    }

    public static TextView getFollowButton(WeShopPersonalCenterView view) {
        return view.followButton;
    }

    public static View getLoadingIcon(WeShopPersonalCenterView view) {
        return view.loadingIcon;
    }

    public static Animation getRotateAnimation(WeShopPersonalCenterView view) {
        return view.rotateAnimation;
    }
}
