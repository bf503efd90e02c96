/*
 * Adapter that shows OptionListActivity's options as rows with a title and an icon, reusing row
 * views through a tagged OptionViewHolder. Each row's icon is looked up by name, as "icon_menu"
 * plus a number taken from the row position. Its click handler is chosen by the item's action
 * code, so a given action opens the same screen wherever it sits in the list. Every bind also
 * installs a touch listener tied to the row index and resets the list background.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2967037.OptionListActivity;
import cn.ralrotra.client2967037.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {

    /**
     * Package-visible so the click listeners built below can reach the activity through the
     * adapter.
     */
    final OptionListActivity activity;
    private LayoutInflater inflater = null;
    /**
     * The constructor replaces this list with the caller's own list. Callers that change that list
     * must call notifyDataSetChanged to refresh the rows.
     */
    ArrayList items = new ArrayList();

    public OptionListAdapter(final OptionListActivity activity, final Context context, ArrayList items) {
        super();

        this.activity = activity;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(final int index) {
        return items.get(index);
    }

    @Override
    public final long getItemId(final int index) {
        // Row IDs are action codes rather than positions, so two items with the same code share an
        // ID.
        return ((OptionItem) items.get(index)).actionCode;
    }

    @Override
    public final View getView(final int index, View convertView, final ViewGroup parent) {
        final OptionItem item = (OptionItem) items.get(index);

        if (item != null) {
            OptionViewHolder holder = null;

            // A view without a tag is inflated fresh, so only views this adapter has tagged are
            // reused.
            if (convertView == null || convertView.getTag() == null) {
                holder = new OptionViewHolder(this);
                convertView = this.inflater.inflate(R.layout.option_item, null);
                holder.title = convertView.findViewById(R.id.optiontext);
                holder.icon = convertView.findViewById(R.id.optionicon);
                convertView.setTag(holder);
            } else {
                holder = (OptionViewHolder) convertView.getTag();
            }

            holder.title.setText(item.title);
            // With shiftMenuIcons, row 0 keeps icon_menu0 while rows 1 to 5 skip one number: row 1
            // uses icon_menu2 and row 5 uses icon_menu6, so icon_menu1 is not used. Rows past
            // index 5 have their icon left as it was.
            if (this.activity.shiftMenuIcons) {
                switch (index) {
                case 0:
                    holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + index));
                    break;
                case 1:
                    holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + (index + 1)));
                    break;
                case 2:
                    holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + (index + 1)));
                    break;
                case 3:
                    holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + (index + 1)));
                    break;
                case 4:
                    holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + (index + 1)));
                    break;
                case 5:
                    holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + (index + 1)));
                    break;
                default:
                    break;
                }
            } else {
                // Without shifting, row n uses icon_menu n; for example row 3 uses icon_menu3.
                holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + index));
            }
            // Codes 1 to 7 each attach one listener; other codes set no click listener here.
            switch (item.actionCode) {
            case 1:
                convertView.setOnClickListener(new OptionSecondClickListener(this));
                break;
            case 2:
                convertView.setOnClickListener(new OpenLocalSettingsListener(this));
                break;
            case 3:
                convertView.setOnClickListener(new CheckUpdateClickListener(this));
                break;
            case 4:
                convertView.setOnClickListener(new OptionFourthClickListener(this));
                break;
            case 5:
                convertView.setOnClickListener(new ManageAccountClickListener(this));
                break;
            case 6:
                convertView.setOnClickListener(new OptionSixthClickListener(this));
                break;
            case 7:
                convertView.setOnClickListener(new ShopLogoutClickListener(this));
                break;

            default:
                break;
            }
            // A new touch listener is built on every bind so that it carries the current index,
            // even on recycled views.
            convertView.setOnTouchListener(new OptionTouchListener(this, index));
            // The list background is set again on each row bind, not once per list.
            this.activity.optionListView.setBackgroundResource(R.drawable.menu_background);
        }
        return convertView;
    }
}
