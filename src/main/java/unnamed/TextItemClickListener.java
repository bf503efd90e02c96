/*
 * Click handler for a text row of a CListGridImgTxtView that first records the row's action item
 * as the view's selection and then opens that selection.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.CListGridImgTxtView;

final class TextItemClickListener implements View.OnClickListener {
	TextItemClickListener(TextListAdapter arrayadapter,
			ActionItem actionitem) {
		adapter = arrayadapter;
		item = actionitem;
	}

	private TextListAdapter adapter;

	private ActionItem item;

	@Override
	public final void onClick(View paramView) {
		CListGridImgTxtView.setSelectedAction(adapter.view, this.item);
		CListGridImgTxtView.openSelectedAction(adapter.view);
	}
}
