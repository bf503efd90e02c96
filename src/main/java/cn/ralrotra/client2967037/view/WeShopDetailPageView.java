/*
 * Shows a loading dialog and fetches the product detail on a worker thread through ApiClient. Back
 * on the main thread it either reports an error or inflates the layout and fills every section
 * from the PageState. The behaviour of each section lives in listener and task classes, which
 * reach this view's fields through the static accessors. The view keeps the state they share: the
 * reply prefix and ids, the description's expand flags, the gallery's scroll direction, and the
 * running CartCountTask and ItemListTask. After filling the page, a daemon thread runs
 * AutoScrollTask and a PageLoader becomes the activity's refresh callback. Detaching from the
 * window cancels the tasks and interrupts that thread.
 */
package cn.ralrotra.client2967037.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.MyGallery;
import cn.ralrotra.client2967037.component.MyRange;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AlbumItemClickListener;
import unnamed.ApiClient;
import unnamed.AutoScrollTask;
import unnamed.AvatarGridAdapter;
import unnamed.BuyClickListener;
import unnamed.BuyNowClickListener;
import unnamed.CartCountTask;
import unnamed.DetailImageAdapter;
import unnamed.DetailPageClickListener;
import unnamed.ExpandToggleListener;
import unnamed.FavoriteClickListener;
import unnamed.FirstItemClickListener;
import unnamed.ItemListTask;
import unnamed.LoadingDialog;
import unnamed.PageLoader;
import unnamed.PageState;
import unnamed.PicturesClickListener;
import unnamed.PriceUpdater;
import unnamed.PostCommentClickListener;
import unnamed.SecondItemClickListener;
import unnamed.ShareClickListener;
import unnamed.TabOneClickListener;
import unnamed.TabTwoClickListener;
import unnamed.TaskCanceller;
import unnamed.WeShopItemAdapter;

/**
 * The product page: pictures that step by themselves, the total for the chosen quantity, buy and
 * buy-now, the favourite toggle with the avatars of those who favourited, the description, and
 * the latest comments with a box to post one. It loads the item detail for its action itself.
 */
public class WeShopDetailPageView extends LinearLayout {

    /** The action type that opens a product page. */
    public static final int TYPE = 200006;

    private BaseActivity activity;
    private ActionItem actionItem;
    private PageState detail;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog loadingDialog;
    private MyGallery gallery;
    private Thread autoScroll;
    private boolean pageChanging;
    /**
     * The direction the gallery steps in; it is read and written only through the accessors.
     */
    private boolean scrollingForward;
    private TextView priceText;
    private TextView countView;
    private MyRange quantityPicker;
    private ImageView favoriteIcon;
    private View avatarsContainer;
    private GridView avatarsView;
    private AvatarGridAdapter avatarsAdapter;
    private View moreButton;
    private View expandArrow;
    private View expandContent;
    private View expandFrame;
    /**
     * Set through setAnimating while the description opens or closes; it is held alongside
     * expanded.
     */
    private boolean animating;
    /** True while the description is closed: the next toggle opens it. */
    private boolean expanded = true;
    private EditText commentInput;
    private String replyPrefix;
    private long replyParentId;
    private long replyCommentId;
    private ListView itemsView;
    private WeShopItemAdapter itemsAdapter;
    /**
     * The tabs and panels share indices: tab i shows panel i.
     */
    private final TextView[] tabs = new TextView[3];
    private final View[] panels = new View[3];
    private CartCountTask cartCountTask;
    private ItemListTask itemListTask;
    private TaskCanceller taskCanceller;

    public WeShopDetailPageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Loads the detail of the product the action names, then shows it. */
    public void load(final BaseActivity activity, final ActionItem item) {
        this.activity = activity;
        this.actionItem = item;
        // Images on this page are sized to the full screen width.
        activity.imageWidth = activity.screenWidth;
        loadingDialog = LoadingDialog.create(activity);
        // The dialog is shown before the thread starts, and the posted runnable dismisses it on
        // every outcome.
        loadingDialog.show();
        new Thread(() -> {
            PageState state = null;
            try {
                state = ApiClient.getItemDetail(activity, item.actionParam);
            } catch (Exception e) {
                // Any exception leaves state null, and the user then sees the generic error_data2
                // message.
                ApiClient.error("WeShopDetailPageView", "detail", e);
            }
            // An effectively final copy, so the posted lambda can capture it.
            final PageState loaded = state;
            handler.post(() -> {
                loadingDialog.dismiss();
                if (loaded == null) {
                    ActionLauncher.showError(activity, activity.getString(R.string.error_data2), null);
                } else if (!loaded.status.success) {
                    ActionLauncher.showError(activity, loaded.status.message, loaded.status);
                } else {
                    bind(loaded);
                }
            });
        }).start();
    }

    private void bind(PageState state) {
        detail = state;
        // The layout is inflated only after a successful load. Until then every view field is
        // null, and so is every accessor's result.
        inflate(getContext(), R.layout.weshop_detail_page, this);
        gallery = findViewById(R.id.detail_gallery);
        gallery.setAdapter(new DetailImageAdapter(this, state.info.pictures));
        gallery.setOnItemClickListener(new AlbumItemClickListener(this));
        ((TextView) findViewById(R.id.detail_title)).setText(state.info.title);
        priceText = findViewById(R.id.detail_price);
        quantityPicker = findViewById(R.id.detail_quantity);
        // The picker cannot go above the stock count.
        quantityPicker.setMax(state.info.stock);
        PriceUpdater priceUpdater = new PriceUpdater(this);
        quantityPicker.setOnChange(priceUpdater);
        // The updater is called once with quantity 1, so a price shows before the picker is first
        // touched.
        priceUpdater.onChange(1);
        ((TextView) findViewById(R.id.detail_stock)).setText(activity.getString(R.string.detail_stock, state.info.stock));
        favoriteIcon = findViewById(R.id.detail_fav);
        // fav2 marks an item already favourited, and fav1 one that is not.
        favoriteIcon.setImageResource(state.info.favorited ? R.drawable.weshop_detail_fav2 : R.drawable.weshop_detail_fav1);
        favoriteIcon.setOnClickListener(new FavoriteClickListener(this));
        findViewById(R.id.detail_share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.detail_pictures).setOnClickListener(new PicturesClickListener(this));
        int[] actionIds = { R.id.detail_action0, R.id.detail_action1, R.id.detail_action2 };
        View.OnClickListener[] actionListeners = { new FirstItemClickListener(this), new SecondItemClickListener(this),
                new DetailPageClickListener(this) };
        // For example, with two actions, buttons 0 and 1 get titles and listeners and button 2 is
        // hidden. Any actions beyond three are never shown.
        for (int i = 0; i < actionIds.length; i++) {
            Button button = findViewById(actionIds[i]);
            if (i < state.actions.size()) {
                button.setText(state.actions.get(i).action.title);
                button.setOnClickListener(actionListeners[i]);
            } else {
                button.setVisibility(GONE);
            }
        }
        int[] tabIds = { R.id.detail_tab0, R.id.detail_tab1, R.id.detail_tab2 };
        int[] panelIds = { R.id.detail_panel0, R.id.detail_panel1, R.id.detail_panel2 };
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = findViewById(tabIds[i]);
            panels[i] = findViewById(panelIds[i]);
        }
        tabs[0].setOnClickListener(view -> setTab(0));
        tabs[1].setOnClickListener(new TabOneClickListener(this));
        tabs[2].setOnClickListener(new TabTwoClickListener(this));
        ((TextView) findViewById(R.id.detail_summary)).setText(state.info.description);
        ((TextView) findViewById(R.id.detail_description)).setText(state.info.description);
        expandArrow = findViewById(R.id.detail_expand_arrow);
        // The same description view whose text was set just above. The toggle listener animates it
        // inside expandFrame.
        expandContent = findViewById(R.id.detail_description);
        expandFrame = findViewById(R.id.detail_expand_frame);
        findViewById(R.id.detail_expand_header).setOnClickListener(new ExpandToggleListener(this));
        avatarsContainer = findViewById(R.id.detail_avatars_container);
        avatarsView = findViewById(R.id.detail_avatars);
        moreButton = findViewById(R.id.detail_more);
        avatarsAdapter = new AvatarGridAdapter(this, state.info.avatars);
        avatarsView.setAdapter(avatarsAdapter);
        // The avatar section is hidden when nobody has favourited the item.
        avatarsContainer.setVisibility(state.info.avatars.isEmpty() ? GONE : VISIBLE);
        // The more button shows only when favoriteCount is above 6. For example, 7 shows it and 6
        // hides it.
        moreButton.setVisibility(state.info.favoriteCount > 6 ? VISIBLE : GONE);
        itemsView = findViewById(R.id.detail_comments);
        itemsAdapter = new WeShopItemAdapter(this, state.extras.comments);
        itemsView.setAdapter(itemsAdapter);
        // The comment list is hidden when the detail carries no comments.
        itemsView.setVisibility(state.extras.comments.isEmpty() ? GONE : VISIBLE);
        commentInput = findViewById(R.id.detail_input);
        findViewById(R.id.detail_send).setOnClickListener(new PostCommentClickListener(this));
        findViewById(R.id.detail_buy).setOnClickListener(new BuyClickListener(this));
        findViewById(R.id.detail_buy_now).setOnClickListener(new BuyNowClickListener(this));
        countView = findViewById(R.id.detail_cart_count);
        // The page always opens on tab 0.
        setTab(0);
        autoScroll = new Thread(new AutoScrollTask(this));
        // A daemon thread does not keep the process alive after the page is gone.
        autoScroll.setDaemon(true);
        autoScroll.start();
        PageLoader pageLoader = new PageLoader(this, state);
        taskCanceller = new TaskCanceller(this);
        // The page's loads run now and again whenever its screen comes back.
        activity.refreshCallback = pageLoader;
        // Runs the first round of loads straight away.
        pageLoader.onRefresh();
    }

    /** Shows tab 0 (comments), 1 (description) or 2 (favourites). */
    public void setTab(int tab) {
        for (int i = 0; i < tabs.length; i++) {
            panels[i].setVisibility(i == tab ? VISIBLE : GONE);
            // The selected tab uses CustomListColor3, and the others use CustomListColor2.
            tabs[i].setTextColor(getResources().getColor(i == tab ? R.color.CustomListColor3 : R.color.CustomListColor2));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // taskCanceller is set only in bind, so a view detached before its detail arrived skips
        // both calls. autoScroll is set in that same bind, so it is never null here.
        if (taskCanceller != null) {
            taskCanceller.onDestroy();
            autoScroll.interrupt();
        }
    }

    public static BaseActivity getActivity(WeShopDetailPageView view) {
        return view.activity;
    }

    public static PageState getDetail(WeShopDetailPageView view) {
        return view.detail;
    }

    public static ActionItem getActionItem(WeShopDetailPageView view) {
        return view.actionItem;
    }

    public static Handler getHandler(WeShopDetailPageView view) {
        return view.handler;
    }

    public static Dialog getLoadingDialog(WeShopDetailPageView view) {
        return view.loadingDialog;
    }

    public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
        ActionLauncher.showMessage(activity, message, null);
    }

    /** Takes down the busy spinner of a favourite request. */
    public static void clearFavoriteBusy(WeShopDetailPageView view) {
        // This is the same dialog object that the detail load used.
        view.loadingDialog.dismiss();
    }

    public static ImageView getFavoriteIcon(WeShopDetailPageView view) {
        return view.favoriteIcon;
    }

    public static View getAvatarsContainer(WeShopDetailPageView view) {
        return view.avatarsContainer;
    }

    public static GridView getAvatarsView(WeShopDetailPageView view) {
        return view.avatarsView;
    }

    public static AvatarGridAdapter getAvatarsAdapter(WeShopDetailPageView view) {
        return view.avatarsAdapter;
    }

    public static void setAvatarsAdapter(WeShopDetailPageView view, AvatarGridAdapter adapter) {
        view.avatarsAdapter = adapter;
    }

    public static View getMoreButton(WeShopDetailPageView view) {
        return view.moreButton;
    }

    public static MyGallery getGallery(WeShopDetailPageView view) {
        return view.gallery;
    }

    public static void setPageChanging(WeShopDetailPageView view, boolean changing) {
        view.pageChanging = changing;
    }

    public static boolean isScrollingForward(WeShopDetailPageView view) {
        return view.scrollingForward;
    }

    public static void setScrollingForward(WeShopDetailPageView view, boolean forward) {
        view.scrollingForward = forward;
    }

    public static TextView getCountView(WeShopDetailPageView view) {
        return view.countView;
    }

    public static CartCountTask getCartCountTask(WeShopDetailPageView view) {
        return view.cartCountTask;
    }

    public static void setCartCountTask(WeShopDetailPageView view, CartCountTask task) {
        view.cartCountTask = task;
    }

    public static ItemListTask getItemListTask(WeShopDetailPageView view) {
        return view.itemListTask;
    }

    public static void setItemListTask(WeShopDetailPageView view, ItemListTask task) {
        view.itemListTask = task;
    }

    public static View getExpandArrow(WeShopDetailPageView view) {
        return view.expandArrow;
    }

    public static View getExpandContent(WeShopDetailPageView view) {
        return view.expandContent;
    }

    public static boolean isAnimating(WeShopDetailPageView view) {
        return view.animating;
    }

    public static void setAnimating(WeShopDetailPageView view, boolean animating) {
        view.animating = animating;
    }

    public static boolean isExpanded(WeShopDetailPageView view) {
        return view.expanded;
    }

    public static void setExpanded(WeShopDetailPageView view, boolean expanded) {
        view.expanded = expanded;
    }

    /** Opens (positive) or closes (negative) the description by that many pixels. */
    public static void setExpandOffset(WeShopDetailPageView view, int offset) {
        // Changes the frame's height in its existing layout params. For example, a height of 120
        // with an offset of -40 gives 80. requestLayout makes the frame measure again with the new
        // height.
        view.expandFrame.getLayoutParams().height += offset;
        view.expandFrame.requestLayout();
    }

    public static TextView getPriceText(WeShopDetailPageView view) {
        return view.priceText;
    }

    public static MyRange getQuantityPicker(WeShopDetailPageView view) {
        return view.quantityPicker;
    }

    public static double getUnitPrice(WeShopDetailPageView view) {
        // The price string is parsed on every call, and one that is not numeric throws
        // NumberFormatException.
        return Double.parseDouble(view.detail.info.priceInfo.price);
    }

    public static EditText getCommentInput(WeShopDetailPageView view) {
        return view.commentInput;
    }

    /** The "@name:" a reply starts with; the reply ids hold while the input still contains it. */
    public static String getReplyPrefix(WeShopDetailPageView view) {
        return view.replyPrefix;
    }

    public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
        view.replyPrefix = prefix;
    }

    public static long getReplyParentId(WeShopDetailPageView view) {
        return view.replyParentId;
    }

    public static void setReplyParentId(WeShopDetailPageView view, long parentId) {
        view.replyParentId = parentId;
    }

    /** The comment a reply answers. */
    public static long getReplyCommentId(WeShopDetailPageView view) {
        return view.replyCommentId;
    }

    public static void setReplyCommentId(WeShopDetailPageView view, long commentId) {
        view.replyCommentId = commentId;
    }

    /** The product that comments are posted on. */
    public static long getItemId(WeShopDetailPageView view) {
        // Valid only after bind, because detail is null until the load succeeds.
        return view.detail.info.itemId;
    }

    public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
        // Needs the activity set by load.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static ListView getItemsView(WeShopDetailPageView view) {
        return view.itemsView;
    }

    public static WeShopItemAdapter getItemsAdapter(WeShopDetailPageView view) {
        return view.itemsAdapter;
    }

    public static void setItemsAdapter(WeShopDetailPageView view, WeShopItemAdapter adapter) {
        view.itemsAdapter = adapter;
    }
}
