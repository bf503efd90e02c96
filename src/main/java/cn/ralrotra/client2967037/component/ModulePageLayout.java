/*
 * Builds one child view per module of a page, chosen by the module's kind, and stacks them top to
 * bottom. Grid, list, image-list and gallery parts get an adapter over the module's items and a
 * click listener. Image and banner parts load one picture at screen width. The image loader,
 * default picture and screen width come from the BaseActivity it is created in, and static
 * accessors expose them and the touch state lists. Touches are passed to ModuleTouchHandler but
 * never taken from the parts.
 */
package cn.ralrotra.client2967037.component;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2967037.BaseActivity;
import unnamed.ApiClient;
import unnamed.FrameImagePageView;
import unnamed.GridPageView;
import unnamed.ImageLoader;
import unnamed.ImageTextAdapter;
import unnamed.InflatedPageView;
import unnamed.ListPageView;
import unnamed.ModuleImageAdapter;
import unnamed.ModulePageGallery;
import unnamed.ModuleTouchHandler;
import unnamed.PageInfo;
import unnamed.PageItem;
import unnamed.PageItemClickListener;
import unnamed.PageModule;
import unnamed.RollerPageView;
import unnamed.TouchCallback;

/**
 * Shows a module page: one part view per module, top to bottom.
 */
public class ModulePageLayout extends LinearLayout {

    private BaseActivity activity;
    private int screenWidth;
    /**
     * Both lists are emptied at the start of each page. isGalleryTouched reads touchStates.
     */
    private List<Boolean> touchStates = new ArrayList<Boolean>();
    private List<Boolean> firstItemStates = new ArrayList<Boolean>();
    private TouchCallback touchHandler;

    public ModulePageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The context must be a BaseActivity; any other context fails this cast with
        // ClassCastException.
        activity = (BaseActivity) context;
        // Read once here, so a later change to the activity's screenWidth is not picked up.
        screenWidth = activity.screenWidth;
        touchHandler = new ModuleTouchHandler(this, activity);
    }

    /** Shows the page's modules; false when it has none to show. */
    public boolean addPage(PageInfo info, Object unused) {
        // Clears the old parts and touch states first, so each call shows only the new page.
        removeAllViews();
        touchStates.clear();
        firstItemStates.clear();
        for (PageModule module : info.modules) {
            addView(createPart(module));
        }
        // Every module adds exactly one view, so this is false only when the page has no modules.
        return getChildCount() > 0;
    }

    private View createPart(PageModule module) {
        Context context = getContext();
        // One listener, made with a null item, serves the whole grid, list or gallery of this
        // part. Image and banner parts get their own listener with their item.
        PageItemClickListener click = new PageItemClickListener(context, null);
        // kind must not be null, or equals throws NullPointerException. Kinds are compared
        // case-sensitively, and the first match wins.
        if (module.kind.equals("grid")) {
            GridPageView part = new GridPageView(this, context);
            // A columns value of 0 or less becomes one column.
            part.grid.setNumColumns(Math.max(module.config.columns, 1));
            // The fourth argument selects the adapter's mode: 0 here, 1 for image lists and 2 for
            // galleries.
            part.grid.setAdapter(new ModuleImageAdapter(this, context, module.items, 0, module.config));
            part.grid.setOnItemClickListener(click);
            return part;
        } else if (module.kind.equals("list")) {
            ListPageView part = new ListPageView(this, context);
            part.list.setAdapter(new ImageTextAdapter(this, context, module.items, module.config));
            part.list.setOnItemClickListener(click);
            return part;
        } else if (module.kind.equals("imagelist")) {
            ListPageView part = new ListPageView(this, context);
            part.list.setAdapter(new ModuleImageAdapter(this, context, module.items, 1, module.config));
            part.list.setOnItemClickListener(click);
            return part;
        } else if (module.kind.equals("gallery")) {
            ModulePageGallery part = new ModulePageGallery(this, context);
            part.gallery.setAdapter(new ModuleImageAdapter(this, context, module.items, 2, module.config));
            part.gallery.setOnItemClickListener(click);
            return part;
        } else if (module.kind.equals("roller")) {
            RollerPageView part = new RollerPageView(this, context);
            part.roller.setItems(module.items);
            return part;
        } else if (module.kind.equals("image") || module.kind.equals("banner")) {
            FrameImagePageView part = new FrameImagePageView(this, context);
            showPicture(part.frame, module);
            return part;
        }
        // Any other kind becomes an InflatedPageView given the module's label.
        return new InflatedPageView(this, context, module.label);
    }

    /** The module's first picture across the screen; a tap opens its link. */
    private void showPicture(FrameImageView frame, PageModule module) {
        // The module must have at least one item; an empty list throws IndexOutOfBoundsException
        // here.
        PageItem item = module.items.get(0);
        // The picture is requested at screen width, with 0 for the height, passed to both the URL
        // and the loader.
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, screenWidth, 0),
                frame, activity.defaultImage, screenWidth, 0, null, 0);
        frame.setOnClickListener(new PageItemClickListener(activity, item));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to the parts, so the handler only observes it.
        touchHandler.onActivityTouch(event);
        return false;
    }

    public static List<Boolean> getTouchStates(ModulePageLayout layout) {
        return layout.touchStates;
    }

    public static List<Boolean> getFirstItemStates(ModulePageLayout layout) {
        return layout.firstItemStates;
    }

    public static boolean isGalleryTouched(ModulePageLayout layout) {
        // True when any recorded state is true; false when the list is empty.
        return layout.touchStates.contains(true);
    }

    public static int getScreenWidth(ModulePageLayout layout) {
        return layout.screenWidth;
    }

    public static ImageLoader getImageLoader(ModulePageLayout layout) {
        return layout.activity.imageLoader;
    }

    /** The picture shown while a module's picture loads. */
    public static Bitmap getDefaultImage(ModulePageLayout layout) {
        return layout.activity.defaultImage;
    }
}
