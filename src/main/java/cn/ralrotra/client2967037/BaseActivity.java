/*
 * Builds the common screen frame and picks which view to show for an opened action. onCreate reads
 * the ActionItem and InnerItem extras, inflates the frame with a header and a content area, and
 * adds back and, for a group of two or more actions, a menu button and tabs. It then passes the
 * Intent to showContent, which tests extras and types in a fixed order and shows the first view
 * that matches. Shown views reach back through the public fields and callbacks, which the
 * lifecycle methods call when they are set.
 */
package cn.ralrotra.client2967037;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.component.ImgTxtButton;
import cn.ralrotra.client2967037.component.LayoutImageView;
import cn.ralrotra.client2967037.component.LayoutRelative;
import cn.ralrotra.client2967037.view.ActionView;
import cn.ralrotra.client2967037.view.CListFullView;
import cn.ralrotra.client2967037.view.CListGalleryView;
import cn.ralrotra.client2967037.view.CListGridImgTxtView;
import cn.ralrotra.client2967037.view.CListGridView;
import cn.ralrotra.client2967037.view.CListMapView;
import cn.ralrotra.client2967037.view.CListView;
import cn.ralrotra.client2967037.view.CShakeView;
import cn.ralrotra.client2967037.view.WeShopCommentListView;
import cn.ralrotra.client2967037.view.WeShopDetailPageView;
import cn.ralrotra.client2967037.view.WeShopEvaluationView;
import cn.ralrotra.client2967037.view.WeShopFinishView;
import cn.ralrotra.client2967037.view.WeShopFriendDynamicView;
import cn.ralrotra.client2967037.view.WeShopLogisticView;
import cn.ralrotra.client2967037.view.WeShopMyOrderView;
import cn.ralrotra.client2967037.view.WeShopOrderSubmitView;
import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;
import cn.ralrotra.client2967037.view.WeShopPicturePickView;
import cn.ralrotra.client2967037.view.WeShopShopHomeView;
import cn.ralrotra.client2967037.view.CommodityDetailPageView;
import cn.ralrotra.client2967037.view.ContentShowView;
import cn.ralrotra.client2967037.view.ModulePageView;
import cn.ralrotra.client2967037.view.PersonDetailPageView;
import cn.ralrotra.client2967037.view.WeShopLoginView;
import cn.ralrotra.client2967037.view.WeShopMessageHistroyListView;
import cn.ralrotra.client2967037.view.WeShopMessageLastListView;
import cn.ralrotra.client2967037.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client2967037.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client2967037.view.WeShopReceiverAddressMgtView;
import cn.ralrotra.client2967037.view.WeShopSelectCityView;
import cn.ralrotra.client2967037.view.WeShopCartView;
import cn.ralrotra.client2967037.view.WeShopOrderCartView;
import cn.ralrotra.client2967037.view.WeShopUserInfoView;
import cn.ralrotra.client2967037.view.WeiboDetailPageView;
import unnamed.ActionClickListener;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionRequest;
import unnamed.ActionTask;
import unnamed.ActivityResultListener;
import unnamed.ActivityTouchCallback;
import unnamed.ActivityTouchListener;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapRestoreHelper;
import unnamed.CListResult;
import unnamed.Callback;
import unnamed.ContentShowMenuHelper;
import unnamed.DestroyCallback;
import unnamed.DismissDialogListener;
import unnamed.FriendDynamicResult;
import unnamed.FinishActivityClickListener;
import unnamed.GalleryState;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.HomePageResult;
import unnamed.HtmlPageInfo;
import unnamed.ImageLoader;
import unnamed.ImageRef;
import unnamed.InnerItem;
import unnamed.LastMessageResult;
import unnamed.ListRowLayout;
import unnamed.MessageResult;
import unnamed.ModulePage;
import unnamed.OrderConfirmResult;
import unnamed.PagedProgressTask;
import unnamed.RefreshCallback;
import unnamed.Result;
import unnamed.SaveStateCallback;
import unnamed.SelectIndexClickListener;
import unnamed.SelectTabClickListener;
import unnamed.ShopCartResult;
import unnamed.ShopHomeResult;
import unnamed.TouchCallback;

/**
 * The screen that shows an opened action: it reads the action and what was loaded for it from the
 * Intent, and shows the view its type calls for. An action opened as one of a group gets tabs and
 * a menu of the group's actions; a tab or menu row loads that action in place.
 */
public class BaseActivity extends Activity {

    /**
     * Made in onCreate and shared by the shown views; defaultImage is the loading icon, decoded
     * once.
     */
    public ImageLoader imageLoader;
    public Bitmap defaultImage;
    /**
     * Screen size in pixels, read first in onCreate so subclasses can use it right after
     * super.onCreate.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Root view of every screen; with no ActionItem extra it stays empty and show() adds straight
     * to it.
     */
    public LayoutRelative slidingLayout;
    public AlertDialog actionMenu;
    public View popupView;

    /**
     * The area below the header. It is set only when an ActionItem extra is present, and it is
     * where show() and selectIndex put views.
     */
    private LayoutRelative content;
    /**
     * Set only by showGroup, so selectIndex needs a group of two or more actions to have been
     * shown.
     */
    private LinearLayout tabs;
    private InnerItem innerItem;
    /**
     * Created on the thread that builds the activity, the main thread, so the popup's timed hide
     * runs there.
     */
    private Handler handler = new Handler();
    private TouchCallback touchCallback;
    /**
     * While true (set through setAnimating), selectIndex ignores taps, so a slide in progress is
     * never restarted.
     */
    private boolean animating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        imageLoader = new ImageLoader();
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.loadingicon);
        // Made before any layout, so dispatchTouchEvent has it from the first touch.
        touchCallback = new ActivityTouchCallback(this);
        slidingLayout = new LayoutRelative(this);
        setContentView(slidingLayout);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        if (item != null) {
            setTitle(item.title);
            innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
            // The frame goes inside slidingLayout, not in place of it.
            getLayoutInflater().inflate(R.layout.base_screen, slidingLayout);
            // The params below give height 0 and weight 1, so the content area takes whatever
            // height the frame's other children leave.
            content = new LayoutRelative(this);
            ((LinearLayout) findViewById(R.id.screen_frame)).addView(content, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            content.setOnTouchListener(new ActivityTouchListener(this));
            popupView = findViewById(R.id.screen_popup);
            popupView.setOnClickListener(new HideViewClickListener(this));
            ((TextView) findViewById(R.id.header_title)).setText(item.title);
            LinearLayout header = findViewById(R.id.screen_header);
            ImgTxtButton back = new ImgTxtButton(this, R.drawable.weshop_selection_arrow, getString(R.string.back));
            back.setOnClickListener(new FinishActivityClickListener(this));
            // Index 0 puts back before the title; the menu button below is appended after it.
            header.addView(back, 0);
            // A one-action group gets neither tabs nor a menu; showGroup needs at least one action
            // so that tab 0 exists.
            if (innerItem != null && innerItem.group != null && innerItem.group.items.size() > 1) {
                ImgTxtButton menu = new ImgTxtButton(this, R.drawable.icon_menu0, getString(R.string.menu));
                menu.setOnClickListener(new ActionClickListener(this));
                header.addView(menu);
                showGroup();
            }
            // Runs after the frame, tabs and menu are built, so the chosen view lands in content.
            showContent(getIntent(), item);
        }
    }

    /** The group's actions as tabs and as the rows of the action menu. */
    private void showGroup() {
        tabs = findViewById(R.id.screen_tabs);
        tabs.setVisibility(View.VISIBLE);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        // Tab i and menu row i both give their listener index i, the action's position in the
        // group's items.
        for (int i = 0; i < innerItem.group.items.size(); i++) {
            Button tab = new Button(this);
            tab.setText(innerItem.group.items.get(i).title);
            tab.setOnClickListener(new SelectTabClickListener(this, i));
            // Width 0 with weight 1 splits the row equally among the tabs.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            ListRowLayout row = new ListRowLayout(this, this);
            row.titleText.setText(innerItem.group.items.get(i).title);
            row.container.setOnClickListener(new SelectIndexClickListener(this, i));
            rows.addView(row);
        }
        actionMenu = new AlertDialog.Builder(this).setTitle(innerItem.group.title).setView(rows)
                .setNegativeButton(R.string.Cancel, new DismissDialogListener(this)).create();
        // The first tab starts selected; selectIndex moves the selection later.
        tabs.getChildAt(0).setSelected(true);
    }

    /**
     * Shows the view for what was loaded for the action (an extra of the Intent), or else for the
     * action's type; each screen is one block that ends in show(). A group's tab shows its action here
     * too, through ActionLauncher.
     */
    public void showContent(Intent intent, ActionItem item) {
        // My orders ("FilterType=N"; 200010 is the account page's "All my orders"), an order's
        // logistics, its review and the review's picture picker
        if (item.type == 232 || item.type == 200010) {
            // Checks run from top to bottom, and the first match shows its view and returns, so
            // order settles any overlap. A type tested earlier wins over an extra tested later,
            // and an extra tested earlier wins over a type below it. For example, an Intent with
            // HtmlPageInfo for an item of type 272 shows the content page, not the shake screen.
            WeShopMyOrderView view = new WeShopMyOrderView(this);
            view.load(this, item);
            show(view);
            return;
        }
        if (item.type == 233) {
            WeShopLogisticView view = new WeShopLogisticView(this);
            view.load(this, item);
            show(view);
            return;
        }
        if (item.type == 234) {
            WeShopEvaluationView view = new WeShopEvaluationView(this);
            view.bind(this, item);
            show(view);
            return;
        }
        if (item.type == 200007) {
            show(new WeShopPicturePickView(this, intent));
            return;
        }
        // Buy now: the confirm screen; the purchase-done screen
        OrderConfirmResult order = (OrderConfirmResult) intent.getSerializableExtra("WsOrderInfo");
        if (order != null) {
            WeShopOrderSubmitView view = new WeShopOrderSubmitView(this);
            view.bind(this, order);
            show(view);
            return;
        }
        if (item.type == 200003) {
            WeShopFinishView view = new WeShopFinishView(this);
            // Without a toUID extra the view gets 0.
            view.bind(intent.getLongExtra("toUID", 0));
            show(view);
            return;
        }
        // Cart and settlement
        ShopCartResult cart = (ShopCartResult) intent.getSerializableExtra("ShopCartListInfo");
        if (cart != null) {
            WeShopCartView view = new WeShopCartView(this);
            view.bind(this, cart);
            show(view);
            return;
        }
        // Only the key's presence is tested; its value isn't read here.
        if (intent.hasExtra("CartID")) {
            show(new WeShopOrderCartView(this));
            return;
        }
        // Shop home and product page
        if (intent.hasExtra("ShopHomeIndex")) {
            WeShopShopHomeView home = new WeShopShopHomeView(this);
            home.bind(this, item, (ShopHomeResult) intent.getSerializableExtra("ShopHomeIndex"));
            show(home);
            return;
        }
        if (item.type == WeShopDetailPageView.TYPE) {
            WeShopDetailPageView page = new WeShopDetailPageView(this);
            page.load(this, item);
            show(page);
            return;
        }
        // Comment list: all comments of a product (200013), the approval list (222)
        if (item.type == 200013 || item.type == 222) {
            WeShopCommentListView comments = new WeShopCommentListView(this);
            comments.load(this, item);
            show(comments);
            return;
        }
        if (intent.hasExtra("Pictures")) {
            LayoutImageView pictures = new LayoutImageView(this, null);
            // This cast is unchecked: the list under Pictures must hold ImageRef items, or a later
            // read fails with ClassCastException.
            pictures.setImageResource(this, (List<ImageRef>) intent.getSerializableExtra("Pictures"));
            show(pictures);
            return;
        }
        // Content lists
        GalleryState listInfo = (GalleryState) intent.getSerializableExtra("ListInfo");
        if (listInfo != null) {
            CListView view = new CListView(this);
            view.load(this, item, listInfo);
            show(view);
            return;
        }
        // && binds tighter than ||, so types 10, 11, 12, 13 and 15 pass and 14 doesn't.
        if (item.type >= 10 && item.type <= 13 || item.type == 15) {
            show(contentList(this, item));
            return;
        }
        // Messages: a chat, the conversations
        MessageResult chat = (MessageResult) intent.getSerializableExtra("Message");
        if (chat != null) {
            WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(this);
            view.bind(this, chat, item);
            show(view);
            return;
        }
        LastMessageResult conversations = (LastMessageResult) intent.getSerializableExtra("LastMsgItemInfo");
        if (conversations != null) {
            WeShopMessageLastListView view = new WeShopMessageLastListView(this);
            view.setData(this, conversations);
            show(view);
            return;
        }
        // A user's home page, the friends' feed
        HomePageResult homePage = (HomePageResult) intent.getSerializableExtra("HomePage");
        if (homePage != null) {
            WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
            view.setData(this, item, homePage);
            show(view);
            return;
        }
        FriendDynamicResult feed = (FriendDynamicResult) intent.getSerializableExtra("FriendDynamicList");
        if (feed != null) {
            WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
            view.setData(this, feed);
            show(view);
            return;
        }
        // Shop login by phone, the account page
        if (item.type == 230) {
            show(new WeShopLoginView(this));
            return;
        }
        if (item.type == 231) {
            show(new WeShopUserInfoView(this));
            return;
        }
        // Receiver addresses and city picker
        if (item.type == 210) {
            show(new WeShopReceiverAddressMgtView(this));
            return;
        }
        if (item.type == 211 || item.type == 213) {
            show(new WeShopReceiverAddressAddView(this));
            return;
        }
        if (item.type == 200004) {
            show(new WeShopReceiverAddressDetailView(this));
            return;
        }
        if (item.type == 200005) {
            show(new WeShopSelectCityView(this));
            return;
        }
        // Content pages
        HtmlPageInfo htmlPage = (HtmlPageInfo) intent.getSerializableExtra("HtmlPageInfo");
        if (htmlPage != null) {
            // The view type picks one of four page views; any other value, 0 included, gets
            // ContentShowView.
            if (item.viewType == 2) {
                CommodityDetailPageView view = new CommodityDetailPageView(this);
                view.init(this, item, htmlPage);
                show(view);
            } else if (item.viewType == 3) {
                WeiboDetailPageView view = new WeiboDetailPageView(this);
                view.init(this, item, htmlPage);
                show(view);
            } else if (item.viewType == 301) {
                PersonDetailPageView view = new PersonDetailPageView(this);
                view.init(this, item, htmlPage);
                show(view);
            } else {
                ContentShowView view = new ContentShowView(this);
                view.init(this, item, htmlPage);
                show(view);
            }
            return;
        }
        ModulePage modulePage = (ModulePage) intent.getSerializableExtra("ModulePage");
        if (modulePage != null) {
            ModulePageView view = new ModulePageView(this);
            view.init(this, item, modulePage);
            show(view);
            return;
        }
        // Action forms
        ActionRequest form = (ActionRequest) intent.getSerializableExtra("ApiFormShowList");
        if (form != null) {
            ActionView view = new ActionView(this);
            // ShareType is 0 when the Intent lacks it; load() reads the same extra.
            view.bind(this, item, form, intent.getIntExtra("ShareType", 0));
            show(view);
            return;
        }
        // The shake screen
        if (item.type == 272) {
            show(new CShakeView(this));
            return;
        }
        // Nothing matched, so only the action's title is shown.
        TextView title = new TextView(this);
        title.setText(item.title);
        show(title);
    }

    /** Shows a screen's view in the content area, or across the window when there is none. */
    void show(View view) {
        (content != null ? content : slidingLayout).addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /** Loads the action at this index of the group in place; it slides in when animated. */
    public void selectIndex(int index, boolean animate) {
        // A tap during a slide is dropped, so the content is never cleared under a moving scroll.
        if (animating) {
            return;
        }
        // The menu and popup close first, so choosing a row from the menu also closes the menu.
        dismissPopups();
        // Only the tab at index ends up selected.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == index);
        }
        // index must lie within the group's items; the tabs and menu rows only pass positions from
        // 0 to size-1.
        ActionItem item = innerItem.group.items.get(index);
        ((TextView) findViewById(R.id.header_title)).setText(item.title);
        ((TextView) popupView).setText((index + 1) + "/" + innerItem.group.items.size() + " " + item.title);
        // The popup shows the position and the title; for example, index 1 of 4 reads "2/4 " and
        // then the title. It is hidden 2000 ms later.
        popupView.setVisibility(View.VISIBLE);
        handler.postDelayed(new HideViewRunnable(this), 2000);
        // The old view is removed before ActionLauncher puts the new one into content with
        // full-size layout params.
        content.removeAllViews();
        ActionLauncher.start(this, item, -1, innerItem, content, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // A width of 0 means content isn't laid out yet, so there is nothing to slide and the view
        // simply appears.
        if (animate && content.getWidth() > 0) {
            // The new view starts one content width to the right, off screen. The task then gets
            // that distance and an eighth of it, for example 800 and 100, and moveStep scrolls
            // content by a given number of pixels.
            content.scrollTo(-content.getWidth(), 0);
            new PagedProgressTask(this).execute(new Integer[] { content.getWidth(), content.getWidth() / 8 });
        }
    }

    /**
     * Can be called on any screen: the menu exists only for groups and popupView only when an
     * ActionItem was given, so each is checked first.
     */
    public void dismissPopups() {
        if (actionMenu != null && actionMenu.isShowing()) {
            actionMenu.dismiss();
        }
        if (popupView != null) {
            popupView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first touch of a gesture goes to touchCallback; super still dispatches every
        // event, so views under the finger get it as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchCallback.onActivityTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Hides the position popup as soon as the content is touched, before its timed hide; popupView
     * is null when no ActionItem was given.
     */
    public void onContentTouched() {
        if (popupView != null) {
            popupView.setVisibility(View.GONE);
        }
    }

    /**
     * Gives other classes write access to the private animating flag that selectIndex checks.
     */
    public static void setAnimating(BaseActivity activity, boolean animating) {
        activity.animating = animating;
    }

    /** One step of the slide: moves the content by this many pixels. */
    public static void moveStep(BaseActivity activity, int pixels) {
        // Positive pixels move the view left; content exists only when an ActionItem was given.
        activity.content.scrollBy(pixels, 0);
    }

    // The shown screen hears the results of the screens it opens
    private final List<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();

    /**
     * Listeners are kept for the screen's whole life and called in the order they were added; one
     * added twice is called twice.
     */
    public void addActivityResultListener(ActivityResultListener listener) {
        resultListeners.add(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ActivityResultListener listener : resultListeners) {
            // Every listener hears every result, whatever its request code; the reload below runs
            // after them.
            listener.onActivityResult(requestCode, resultCode, data);
        }
        // A screen the shown page opened for a result (request 60234) has closed, so the page
        // loads again.
        if (requestCode == 60234 && reloadCallback != null) {
            reloadCallback.onComplete();
        }
    }

    // The shown page's callbacks and menu, and its title.
    public RefreshCallback refreshCallback;
    public Callback reloadCallback;
    public ContentShowMenuHelper menuHelper;

    /** Shows the title of the page that was loaded. */
    public void refresh(HtmlPageInfo page) {
        // A failed load leaves both titles as they were.
        if (page.status.success) {
            setTitle(page.title);
            ((TextView) findViewById(R.id.header_title)).setText(page.title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        if (refreshCallback != null) {
            refreshCallback.onRefresh();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menuHelper != null) {
            // The helper adds its items before the default handling; with no helper the menu is
            // left to Activity.
            menuHelper.applyMenu(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /** The account screens' titles; the second argument is never given. */
    public void setHeaderTitle(String title, View button) {
        // Only the window title changes; the header text is left as it is.
        setTitle(title);
    }

    // The action form shown here, and what it saves with the screen's state
    public ActionView actionView;
    public SaveStateCallback saveStateCallback;

    /** Runs an action with the values of the form shown here; its answer opens on a new screen. */
    public void load(ActionItem item, InnerItem innerItem) {
        // The form's values come from actionView, so a form must be shown first. ShareType is read
        // from this screen's own Intent and is 0 when absent.
        new ActionTask(this, item, ActionView.getParams(actionView), getIntent().getIntExtra("ShareType", 0), 0, innerItem, null, null).execute();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (saveStateCallback != null) {
            // The shown screen adds its own values after the Activity has saved its views.
            saveStateCallback.saveState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        // Form and map state are restored only when actionView or mapList holds a view.
        if (actionView != null) {
            ActionView.restoreState(actionView, state);
        }
        if (mapList != null) {
            new CListMapRestoreHelper(mapList).restoreMap(state);
        }
    }

    // The reply the shown content list shows
    public Result listResult;

    /** The view of a content list action (types 10 to 13, and 15 on a map). */
    public static View contentList(BaseActivity activity, ActionItem item) {
        // Called only for types 10 to 13 and 15, so default handles type 13 here.
        switch (item.type) {
        case 10:
            return new CListFullView(activity, item);
        case 11:
            return new CListGridView(activity, item);
        case 12:
            return new CListGridImgTxtView(activity, item);
        case 15:
            return new CListMapView(activity, item);
        default:
            return new CListGalleryView(activity, item);
        }
    }

    public void updateState(GalleryState state) {
        // Both updates replace listResult, so it holds the latest list reply, whether that is a
        // state or a loaded page.
        listResult = state;
    }

    public void onPageLoaded(CListResult page) {
        listResult = page;
    }

    // The shown map list, paused with the screen; what the shown screen does when the screen closes
    public CListMapView mapList;
    public DestroyCallback destroyCallback;

    @Override
    protected void onPause() {
        super.onPause();
        // Only a shown map list is paused; screens without one do nothing extra.
        if (mapList != null) {
            new CListMapPauseHelper(mapList).pauseMap();
        }
    }

    @Override
    protected void onDestroy() {
        // The shown screen's cleanup runs before the Activity's own destroy.
        if (destroyCallback != null) {
            destroyCallback.onDestroy();
        }
        super.onDestroy();
    }

    /** The width in pixels of a picture across the product page. */
    public int imageWidth;
}
