/*
 * Passes its view, activity, inflater and rows to FormListAdapter unchanged; the block rows are
 * drawn by that class.
 */
package unnamed;

import java.util.ArrayList;

import android.app.Activity;
import android.view.LayoutInflater;

import cn.ralrotra.client2967037.view.CListFullView;

/**
 * Rows of a content list that shows its blocks.
 */
public final class BlockListAdapter extends FormListAdapter {

    public BlockListAdapter(CListFullView view, Activity activity, LayoutInflater inflater, ArrayList items) {
        super(view, activity, inflater, items);
    }
}
