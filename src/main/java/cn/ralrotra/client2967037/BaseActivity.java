package cn.ralrotra.client2967037;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import cn.ralrotra.client2967037.component.LayoutRelative;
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
            showContent(item);
        }
    }

    /** Shows the view for the action's type. */
    private void showContent(ActionItem item) {
        setTitle(item.title);
        TextView title = new TextView(this);
        title.setText(item.title);
        slidingLayout.addView(title);
    }

    public void onContentTouched() {
    }
}
