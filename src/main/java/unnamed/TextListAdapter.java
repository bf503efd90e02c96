/*
 * Produces the rows of the action-item text list in a CListGridImgTxtView. It inflates a row
 * layout for each new row and caches the row's text and icon views in an ActionTextHolder kept as
 * the view tag. Each bind sets the text color by whether the row is the view's selected index,
 * picks an icon by type and sets the title. It then attaches a TextItemClickListener that selects
 * and opens the item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2967037.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class TextListAdapter extends BaseAdapter {
	public TextListAdapter(CListGridImgTxtView clistgridimgtxtview,
			ArrayList arraylist) {
		this.view = clistgridimgtxtview;
		this.items = arraylist;
		this.inflater = ((LayoutInflater) CListGridImgTxtView
				.getActivity(clistgridimgtxtview).getSystemService(
						Context.LAYOUT_INFLATER_SERVICE));
	}

	private ArrayList items;

	private LayoutInflater inflater;

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		ActionTextHolder localActionTextHolder;
		ActionItem localActionItem = (ActionItem) this.items.get(paramInt);
		// A null item leaves the convert view as it was, which can be null.
		if (localActionItem == null) {
			return paramView;
		}
		if ((paramView == null) || (paramView.getTag() == null)) {
			localActionTextHolder = new ActionTextHolder(this);
			paramView = this.inflater.inflate(2130903084,
					null);
			localActionTextHolder.textView = ((TextView) paramView
					.findViewById(2131361877));
			localActionTextHolder.iconView = ((ImageView) paramView
					.findViewById(2131362009));
			paramView.setTag(localActionTextHolder);
		} else {
			localActionTextHolder = (ActionTextHolder) paramView
					.getTag();
		}
		// The selection color is applied on every bind, since a recycled row may last have shown
		// the selected position.
		if (CListGridImgTxtView.getSelectedIndex(view) == paramInt)
			localActionTextHolder.textView.setTextColor(this.view
					.getResources().getColor(2131230819));
		else
			localActionTextHolder.textView.setTextColor(this.view
					.getResources().getColor(2131230818));
		// Types 10 and 11 each have their own drawable, and every other type clears the icon so a
		// recycled row does not keep an old one.
		if (localActionItem.iconType == 10)
			localActionTextHolder.iconView
					.setImageResource(2130837514);
		else if (localActionItem.iconType == 11)
			localActionTextHolder.iconView
					.setImageResource(2130837513);
		else
			localActionTextHolder.iconView.setImageDrawable(null);
		localActionTextHolder.textView.setText(localActionItem.title);
		localActionTextHolder.textView
				.setOnClickListener(new TextItemClickListener(this,
						localActionItem));
		return paramView;
	}

	final CListGridImgTxtView view;
}
