/*
 * Works like CListGridView, but swaps the grid's image adapter for one that leaves room for text
 * under each picture, and shows the actions with a text adapter.
 */
package cn.ralrotra.client2967037.view;

import java.util.ArrayList;

import android.widget.GridView;
import android.widget.ListAdapter;

import cn.ralrotra.client2967037.BaseActivity;
import unnamed.ActionItem;
import unnamed.CListGridImgTxtImageAdapter;
import unnamed.GridItemImageAdapter;
import unnamed.TextListAdapter;

/**
 * A grid list whose blocks show in cells with room for text below the picture, and whose actions
 * show as a text list.
 */
public class CListGridImgTxtView extends CListGridView {

    public CListGridImgTxtView(BaseActivity activity, ActionItem item) {
        super(activity, item);
    }

    @Override
    protected GridView newGridView(final BaseActivity activity) {
        return new GridView(activity) {
            @Override
            public void setAdapter(ListAdapter adapter) {
                // Any GridItemImageAdapter set on the grid is replaced by a new image-and-text
                // adapter bound to this view; every other adapter passes through unchanged.
                super.setAdapter(adapter instanceof GridItemImageAdapter
                        ? new CListGridImgTxtImageAdapter(CListGridImgTxtView.this, activity) : adapter);
            }
        };
    }

    @Override
    public void initActions(ArrayList list) {
        // The rows are shown from a copy of the list, so later changes to the list passed in do
        // not reach them.
        actions = new ArrayList(list);
        actionList.setAdapter(new TextListAdapter(this, actions));
    }
}
