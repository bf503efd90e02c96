/*
 * Listener bound to one position of a PictureGridAdapter; a tap removes that picture from the
 * adapter's list and redraws the grid.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopEvaluationView;

/**
 * Takes a picture out of the review; with only the add tile left, the empty view shows again.
 */
final class RemovePictureListener implements View.OnClickListener {

    private PictureGridAdapter adapter;
    private int position;

    RemovePictureListener(PictureGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.getPictures().remove(position);
        adapter.notifyDataSetChanged();
        // A count of 1 means only the add tile is left, so the grid hides and the empty view
        // replaces it. Example: two pictures give a count of 3, and removing both leaves 1.
        if (adapter.getCount() == 1) {
            WeShopEvaluationView.getEmptyView(adapter.view).setVisibility(View.VISIBLE);
            WeShopEvaluationView.getPictureList(adapter.view).setVisibility(View.GONE);
        }
    }
}
