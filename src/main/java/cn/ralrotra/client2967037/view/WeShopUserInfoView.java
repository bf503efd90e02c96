/*
 * Builds the signed-in shop user's account page from one layout, wires every row's click listener
 * in the constructor, then loads the page. refreshUserInfo fetches the user info on a worker
 * thread and posts the result to bind on the main thread. bind fills the name, avatar, member row,
 * product slots and links, then starts a second worker for the order counts. Failures on the first
 * path end in showError, which hides the count spinner and shows a dialog. The many static getters
 * and setters give the listener, touch and loader classes access to the private views and state,
 * such as the pending action type, the badges and the header's drag margin.
 */
package cn.ralrotra.client2967037.view;

import java.util.List;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.MyScrollView;
import cn.ralrotra.client2967037.component.RoundImageView;
import unnamed.MoreOrdersClickListener;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.AvatarLoadRunnable;
import unnamed.DensityUtil;
import unnamed.UserInfoDialogDismissListener;
import unnamed.FeedItem;
import unnamed.FilterTypeEightClickListener;
import unnamed.FilterTypeFiveClickListener;
import unnamed.FilterTypeFourClickListener;
import unnamed.FilterTypeSixClickListener;
import unnamed.FilterTypeThreeClickListener;
import unnamed.FirstOrderClickListener;
import unnamed.FirstRecommendClickListener;
import unnamed.UserInfoMenuClickListener;
import unnamed.OpenOptionListClickListener;
import unnamed.OrderCountFetchTask;
import unnamed.ProductInfo;
import unnamed.SecondOrderClickListener;
import unnamed.SecondRecommendClickListener;
import unnamed.ThirdOrderClickListener;
import unnamed.ThirdRecommendClickListener;
import unnamed.UserInfoActivityResultHandler;
import unnamed.HomeLinkClickListener;
import unnamed.FollowLinkClickListener;
import unnamed.ExtraLinkClickListener;
import unnamed.UserInfoMessageClickListener;
import unnamed.UserInfoRequestClickListener;
import unnamed.UserInfoResult;
import unnamed.UserInfoTouchListener;
import unnamed.UserItem;

/**
 * The account page of the user signed in to the shop: the user, the member row, the orders waiting
 * in each status (each opens those orders), the products of the user's orders and recommended ones,
 * links, menu entries, the friends' feed and the options. Pulled down, it loads again.
 */
public class WeShopUserInfoView extends LinearLayout {

    private BaseActivity activity;
    /**
     * Bound to the main looper, so worker threads can post view updates through it.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private FeedItem item;
    private UserInfoResult.MemberInfo memberInfo;
    /**
     * Replaced on each successful bind; it starts empty so getHideAccount has a string before the
     * first load.
     */
    private String hideAccount = "";
    private int pendingActionType;
    private MyScrollView slider;
    private View contentView;
    private View menuView;
    private RoundImageView avatarView;
    private View orderCountProgress;
    /**
     * Indexed in the order of badgeIds: unpaid, unshipped, unreceived, uncommented, refund. The
     * badge getters read these fixed indexes.
     */
    private TextView[] badges = new TextView[5];
    private TextView memberLayout;
    /**
     * Three slots each, filled by showProducts; slots beyond the server's product list stay
     * invisible.
     */
    private ImageView[] orderProducts = new ImageView[3];
    private ImageView[] recommendProducts = new ImageView[3];

    public WeShopUserInfoView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        // Inflates with this view as the root, so the layout's views become its children and the
        // findViewById calls below find them.
        LayoutInflater.from(activity).inflate(R.layout.weshop_user_info, this);
        slider = findViewById(R.id.user_scroll);
        contentView = findViewById(R.id.user_header);
        menuView = findViewById(R.id.user_pull_hint);
        avatarView = findViewById(R.id.user_avatar);
        orderCountProgress = findViewById(R.id.order_count_progress);
        memberLayout = findViewById(R.id.user_member);
        // Parallel to badges: badgeIds[i] fills badges[i], so the order here fixes which getter
        // returns which badge.
        int[] badgeIds = { R.id.badge_unpaid, R.id.badge_unshipped, R.id.badge_unreceived, R.id.badge_uncommented, R.id.badge_refund };
        // The first three ids are the order slots and the last three the recommend slots; the loop
        // below splits them by i and i + 3.
        int[] productIds = { R.id.order_product1, R.id.order_product2, R.id.order_product3, R.id.recommend_product1,
                R.id.recommend_product2, R.id.recommend_product3 };
        for (int i = 0; i < 5; i++) {
            badges[i] = findViewById(badgeIds[i]);
        }
        for (int i = 0; i < 3; i++) {
            orderProducts[i] = findViewById(productIds[i]);
            recommendProducts[i] = findViewById(productIds[i + 3]);
        }
        findViewById(R.id.filter_unpaid).setOnClickListener(new FilterTypeThreeClickListener(this));
        findViewById(R.id.filter_unshipped).setOnClickListener(new FilterTypeFourClickListener(this));
        findViewById(R.id.filter_unreceived).setOnClickListener(new FilterTypeFiveClickListener(this));
        findViewById(R.id.filter_uncommented).setOnClickListener(new FilterTypeSixClickListener(this));
        findViewById(R.id.filter_refund).setOnClickListener(new FilterTypeEightClickListener(this));
        // The number given to UserInfoMenuClickListener differs per entry; 14 and 250 are also the
        // types that ActionLauncher.start routes to the favourites list and the conversations.
        findViewById(R.id.menu_address).setOnClickListener(new UserInfoMenuClickListener(this, 210));
        findViewById(R.id.menu_favorite).setOnClickListener(new UserInfoMenuClickListener(this, 14));
        findViewById(R.id.menu_message).setOnClickListener(new UserInfoMenuClickListener(this, 250));
        findViewById(R.id.user_friends).setOnClickListener(new UserInfoRequestClickListener(this));
        findViewById(R.id.user_options).setOnClickListener(new OpenOptionListClickListener(this));
        slider.setOnTouchListener(new UserInfoTouchListener(this));
        // Registered with the activity, so results of screens opened from this page reach
        // UserInfoActivityResultHandler.
        activity.addActivityResultListener(new UserInfoActivityResultHandler(this));
        // Runs last, after every view field is found, because refreshUserInfo and showError touch
        // menuView and orderCountProgress.
        refreshUserInfo(this);
    }

    /** Loads the page, then the order counts. */
    public static void refreshUserInfo(WeShopUserInfoView view) {
        // Hides the pull hint and shows the count spinner before the request starts; showError
        // hides the spinner again on failure.
        view.menuView.setVisibility(View.GONE);
        view.orderCountProgress.setVisibility(View.VISIBLE);
        // The request runs off the main thread and only its result crosses back, posted to
        // uiHandler, so bind always touches views on the main thread.
        new Thread(() -> {
            try {
                UserInfoResult result = ApiClient.getUserInfo(view.activity);
                view.uiHandler.post(() -> view.bind(result));
            } catch (Exception e) {
                // Any exception, from the network or from reading the reply, gives the generic
                // load-failed message; showError moves to the UI thread itself.
                showError(view, view.activity, view.activity.getString(R.string.load_failed));
            }
        }).start();
    }

    private void bind(UserInfoResult result) {
        // A refusal from the server shows its own message and leaves the previous item,
        // hideAccount and views as they were.
        if (!result.status.success) {
            showError(this, activity, result.status.message);
            return;
        }
        item = result.item;
        hideAccount = result.hideAccount;
        ((TextView) findViewById(R.id.user_name)).setText(item.user.name);
        avatarView.setOnClickListener(new UserInfoMessageClickListener(this, item));
        // Posted rather than run here, so the avatar loads only after this bind has returned and
        // the page is filled.
        uiHandler.post(new AvatarLoadRunnable(this, item, avatarView));
        memberInfo = result.memberInfo;
        // The row shows only when there is member info with an action, and showMemberAction runs
        // only in that case, so it never gets a null action.
        memberLayout.setVisibility(memberInfo != null && memberInfo.action != null ? View.VISIBLE : View.GONE);
        if (memberLayout.getVisibility() == View.VISIBLE) {
            showMemberAction(memberInfo.action, memberInfo.action.actionId);
        }
        findViewById(R.id.order_more).setVisibility(item.orderSection.moreAction != null ? View.VISIBLE : View.GONE);
        // The listener is set even when the button is hidden; a GONE view gets no clicks.
        findViewById(R.id.order_more).setOnClickListener(new MoreOrdersClickListener(this, item));
        // Three listeners for three slots; showProducts attaches only as many as there are
        // products, up to three.
        showProducts(orderProducts, item.orderSection.products, new FirstOrderClickListener(this, item),
                new SecondOrderClickListener(this, item), new ThirdOrderClickListener(this, item));
        showProducts(recommendProducts, item.recommendSection.products, new FirstRecommendClickListener(this, item),
                new SecondRecommendClickListener(this, item), new ThirdRecommendClickListener(this, item));
        showLink(R.id.link_home, item.homeLink.url, new HomeLinkClickListener(this, item));
        showLink(R.id.link_follow, item.followInfo.pageUrl, new FollowLinkClickListener(this, item));
        showLink(R.id.link_extra, item.extraInfo.url, new ExtraLinkClickListener(this, item));
        // The counts load only after a successful bind, on their own thread, so the badges fill in
        // after the rest of the page.
        new Thread(new OrderCountFetchTask(this)).start();
    }

    /** The first picture of each product, which opens it; slots without a product stay empty. */
    private void showProducts(ImageView[] views, List<ProductInfo> products, View.OnClickListener... listeners) {
        for (int i = 0; i < views.length; i++) {
            // INVISIBLE rather than GONE keeps the row's spacing. With two products, the third
            // slot keeps its place, shows nothing and gets no listener.
            views[i].setVisibility(i < products.size() ? View.VISIBLE : View.INVISIBLE);
            // Clearing the listener matters on reload: a slot that held a product before and has
            // none now must stop opening it.
            views[i].setOnClickListener(i < products.size() ? listeners[i] : null);
            // A product without images keeps its slot visible and clickable but loads no picture.
            if (i < products.size() && products.get(i).images.size() > 0) {
                // 80 dp in pixels for this screen, passed both to getImageUrl and as the loader's
                // width and height.
                int size = DensityUtil.dpToPx(activity, 80.0f);
                activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, products.get(i).images.get(0), size), views[i],
                        size, size, null, 0);
            }
        }
    }

    private void showLink(int id, ActionItem action, View.OnClickListener listener) {
        TextView link = findViewById(id);
        // A missing action hides the link. Text and listener are set only when the action exists,
        // so a hidden link keeps what it had.
        link.setVisibility(action != null ? View.VISIBLE : View.GONE);
        if (action != null) {
            link.setText(action.title);
            link.setOnClickListener(listener);
        }
    }

    /** The member row shows its action's title and opens it. */
    public void showMemberAction(ActionItem action, int actionId) {
        memberLayout.setText(action.title);
        // launch opens the action for a result here, since the context passed is an Activity.
        memberLayout.setOnClickListener(v -> ActionLauncher.launch(activity, action, null));
    }

    public static BaseActivity getActivity(WeShopUserInfoView view) {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopUserInfoView view) {
        return view.uiHandler;
    }

    /** The server's message in a dialog, from any thread. */
    public static void showError(WeShopUserInfoView view, BaseActivity activity, String message) {
        // Everything runs on the UI thread, so worker threads may call this. It hides the spinner
        // first, so a failed load does not leave it showing.
        activity.runOnUiThread(() -> {
            view.orderCountProgress.setVisibility(View.GONE);
            new AlertDialog.Builder(activity).setTitle(R.string.common_error).setMessage(message)
                    .setPositiveButton(R.string.common_ok, new UserInfoDialogDismissListener(view)).show();
        });
    }

    /** The type of the action last opened from the page, which decides what its return reloads. */

    public static void setPendingActionType(WeShopUserInfoView view, int type) {
        view.pendingActionType = type;
    }

    public static int getPendingActionType(WeShopUserInfoView view) {
        return view.pendingActionType;
    }

    public static UserItem getUser(WeShopUserInfoView view) {
        // item is set only by a successful bind, so before one there is no user to return.
        return view.item.user;
    }

    public static ImageView getAvatarView(WeShopUserInfoView view) {
        return view.avatarView;
    }

    public static MyScrollView getSlider(WeShopUserInfoView view) {
        return view.slider;
    }

    /** A pull far enough down loads the page again. */
    public static void expand(WeShopUserInfoView view) {
        refreshUserInfo(view);
    }

    public static View getMenuView(WeShopUserInfoView view) {
        return view.menuView;
    }

    public static View getContentView(WeShopUserInfoView view) {
        return view.contentView;
    }

    /** Moves the pulled-down header by this many pixels. */
    public static void setDragOffset(WeShopUserInfoView view, int pixels) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.contentView.getLayoutParams();
        // Adds to the current margin rather than setting it: starting from 0, calls with 30 and
        // then -10 leave a top margin of 20.
        params.topMargin += pixels;
        view.contentView.setLayoutParams(params);
    }

    public static View getOrderCountProgress(WeShopUserInfoView view) {
        return view.orderCountProgress;
    }

    public static TextView getUnpaidBadge(WeShopUserInfoView view) {
        return view.badges[0];
    }

    public static TextView getUnshippedBadge(WeShopUserInfoView view) {
        return view.badges[1];
    }

    public static TextView getUnreceivedBadge(WeShopUserInfoView view) {
        return view.badges[2];
    }

    public static TextView getUncommentedBadge(WeShopUserInfoView view) {
        return view.badges[3];
    }

    public static TextView getRefundBadge(WeShopUserInfoView view) {
        return view.badges[4];
    }

    public static void setMemberInfo(WeShopUserInfoView view, UserInfoResult.MemberInfo memberInfo) {
        view.memberInfo = memberInfo;
    }

    public static UserInfoResult.MemberInfo getMemberInfo(WeShopUserInfoView view) {
        return view.memberInfo;
    }

    public static View getMemberLayout(WeShopUserInfoView view) {
        return view.memberLayout;
    }

    public static String getHideAccount(WeShopUserInfoView view) {
        return view.hideAccount;
    }
}
