/*
 * Shows a module page that an action opens: a ModulePageLayout inside a ScrollView, so the page's
 * modules scroll as one column.
 */
package cn.ralrotra.client2967037.view;

import android.content.Context;
import android.widget.ScrollView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ModulePage;

/**
 * A module page opened by an action, shown as the home page shows its modules.
 */
public class ModulePageView extends ScrollView {

    public ModulePageView(Context context) {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item, ModulePage page) {
        ModulePageLayout layout = new ModulePageLayout(activity, null);
        addView(layout);
        // A colour value of 0 leaves the view's default background in place.
        if (page.info.backgroundColor != 0) {
            setBackgroundColor(page.info.backgroundColor);
        }
        layout.addPage(page.info, null);
    }
}
