/*
 * Opens the action group at the clicked position in the main activity's content.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2967037.main;

public final class GroupItemClickListener implements AdapterView.OnItemClickListener {

    private main activity;

    public GroupItemClickListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView paramAdapterView, View paramView, int position, long paramLong) {
        // Clicks from the menu list and positions past the end of groups are ignored. A group with
        // several items opens its first item with an InnerItem wrapping the whole group, a
        // single-item group opens that item alone, and an empty group does nothing.
        if (paramAdapterView != main.getMenuListView(activity) && main.getContent(activity).groups.size() > position)
            if (((ActionGroup) main.getContent(activity).groups.get(position)).items.size() > 1) {
                InnerItem innerItem = new InnerItem(true, (ActionGroup) main.getContent(activity).groups.get(position), null);
                ActionLauncher.open(activity, (ActionItem) ((ActionGroup) main.getContent(activity).groups.get(position)).items.get(0), innerItem);
            } else if (((ActionGroup) main.getContent(activity).groups.get(position)).items.size() == 1) {
                ActionLauncher.open(activity, (ActionItem) ((ActionGroup) main.getContent(activity).groups.get(position)).items.get(0), null);
            }
    }
}
