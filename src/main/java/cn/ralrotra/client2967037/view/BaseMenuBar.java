/*
 * Holds one image-and-text menu button and a listener that setListener stores and getListener
 * hands out; the listener is null until set. The bar is handed to a MenuBarHolder once the button
 * is added.
 */
package cn.ralrotra.client2967037.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.component.ImgTxtButton;
import unnamed.MenuBarHolder;

/**
 * A bar with a menu button; a click on the button tells the bar's listener, if it has one.
 */
public class BaseMenuBar extends LinearLayout {

    /** Hears the clicks on the bar's menu button. */
    public interface Listener {
        void onMenuClick();
    }

    public final ImgTxtButton menuButton;
    private Listener listener;

    public BaseMenuBar(Context context) {
        super(context);
        menuButton = new ImgTxtButton(context, R.drawable.icon_menu0, context.getString(R.string.menu));
        addView(menuButton);
        new MenuBarHolder(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static Listener getListener(BaseMenuBar bar) {
        return bar.listener;
    }
}
