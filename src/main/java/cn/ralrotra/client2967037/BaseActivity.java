package cn.ralrotra.client2967037;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.component.LayoutRelative;
import cn.ralrotra.client2967037.view.CShakeView;
import unnamed.ActionItem;
import unnamed.ImageLoader;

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
        if (item.type == 272) {
            show(new CShakeView(this));
            return;
        }
        TextView title = new TextView(this);
        title.setText(item.title);
        show(title);
    }

    /** Shows a screen's view across the whole window. */
    void show(View view) {
        slidingLayout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    public void onContentTouched() {
    }
}
