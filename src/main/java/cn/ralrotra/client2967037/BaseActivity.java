package cn.ralrotra.client2967037;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.component.LayoutRelative;
import cn.ralrotra.client2967037.view.CommodityDetailPageView;
import cn.ralrotra.client2967037.view.ContentShowView;
import cn.ralrotra.client2967037.view.ModulePageView;
import cn.ralrotra.client2967037.view.PersonDetailPageView;
import cn.ralrotra.client2967037.view.WeiboDetailPageView;
import unnamed.ActionItem;
import unnamed.Callback;
import unnamed.ContentShowMenuHelper;
import unnamed.HtmlPageInfo;
import unnamed.ImageLoader;
import unnamed.ModulePage;
import unnamed.RefreshCallback;

/**
 * The screen that shows an opened action: it reads the action and what was loaded for it from the
 * Intent, and shows the view its type calls for.
 */
public class BaseActivity extends Activity {

    public ImageLoader imageLoader;
    public Bitmap defaultImage;
    public int screenWidth;
    public int screenHeight;
    public LayoutRelative slidingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        imageLoader = new ImageLoader();
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.loadingicon);
        slidingLayout = new LayoutRelative(this);
        setContentView(slidingLayout);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        if (item != null) {
            setTitle(item.title);
            showContent(getIntent(), item);
        }
    }

    /**
     * Shows the view for what was loaded for the action (an extra of the Intent), or else for the
     * action's type; each screen is one block that ends in show().
     */
    private void showContent(Intent intent, ActionItem item) {
        HtmlPageInfo htmlPage = (HtmlPageInfo) intent.getSerializableExtra("HtmlPageInfo");
        if (htmlPage != null) {
            if (item.viewType == 2) {
                CommodityDetailPageView view = new CommodityDetailPageView(this);
                view.a(this, item, htmlPage);
                show(view);
            } else if (item.viewType == 3) {
                WeiboDetailPageView view = new WeiboDetailPageView(this);
                view.a(this, item, htmlPage);
                show(view);
            } else if (item.viewType == 301) {
                PersonDetailPageView view = new PersonDetailPageView(this);
                view.a(this, item, htmlPage);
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
            view.a(this, item, modulePage);
            show(view);
            return;
        }
        TextView title = new TextView(this);
        title.setText(item.title);
        show(title);
    }

    /** Shows a screen's view across the whole window. */
    private void show(View view) {
        slidingLayout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    public void onContentTouched() {
    }

    // Content pages: the shown page's callbacks and menu, and its title.
    public RefreshCallback refreshCallback;
    public Callback reloadCallback;
    public ContentShowMenuHelper menuHelper;

    /** Shows the title of the page that was loaded. */
    public void refresh(HtmlPageInfo page) {
        if (page.status.success) {
            setTitle(page.title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshCallback != null) {
            refreshCallback.onRefresh();
        }
    }

    /** A screen the page opened for a result (request 60234) has closed: the page loads again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 60234 && reloadCallback != null) {
            reloadCallback.onCallback();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menuHelper != null) {
            menuHelper.applyMenu(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }
}
