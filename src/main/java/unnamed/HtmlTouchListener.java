/*
 * Touch handler for the HTML view. When the page settings ask for auto-hide, it collapses an open
 * menu panel and restores the top and bottom bars, then gives the touched view focus on press or
 * release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2967037.HtmlModeActivity;

final class HtmlTouchListener implements View.OnTouchListener {
    private HtmlModeWrapper host = null;

    HtmlTouchListener(final HtmlModeWrapper host) {
        this.host = host;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Checked on every touch event, not just presses, so any gesture while the menu is visible
        // hides it.
        if (this.host.parent.activity.pageSettings.autoHideMenu && HtmlModeActivity.getMenuPanel(this.host.parent.activity).getVisibility() == View.VISIBLE) {
            HtmlModeActivity.getMenuPanel(this.host.parent.activity).setVisibility(View.GONE);
            HtmlModeActivity.getTopBar(this.host.parent.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getBottomBar(this.host.parent.activity).setVisibility(View.VISIBLE);
        }

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
            // 如果当前控件没有焦点，就给它。

            if (!v.hasFocus()) {
                v.requestFocus();
            }
            break;
        }
        // Returning false leaves the event unconsumed, so the view still scrolls and handles
        // clicks normally.
        return false;
    }
}
