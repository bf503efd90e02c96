/*
 * Feeds the evaluation view's picture grid from a list of PictureEntry items. Entries of type 3
 * become an add-picture cell wired to AddPictureListener. Other entries get a thumbnail cell with
 * an upload-progress overlay and, when removable, a delete button wired to RemovePictureListener.
 * The list is held by reference, so getPictures returns the same list the caller passed in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PictureGridAdapter extends BaseAdapter {
    /**
     * 所属显示层
     */
    final WeShopEvaluationView view;

    /**
     * 图片列表
     */
    private ArrayList pictures;

    /**
     * 布局填充
     */
    private LayoutInflater inflater;

    /**
     * 构造器
     *
     * @param view     所属显示层
     * @param pictures 图片列表
     */
    @SuppressWarnings("rawtypes")
    public PictureGridAdapter(WeShopEvaluationView view, ArrayList pictures) {
        super();

        // This empty list is replaced two lines later by the caller's list, which is kept without
        // copying.
        this.pictures = new ArrayList();
        this.view = view;

        this.pictures = pictures;
        this.inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(view));
    }

    @Override
    public final int getCount() {
        return this.pictures.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.getEntry(i);
    }

    @SuppressWarnings("rawtypes")
    public final ArrayList getPictures() {
        return pictures;
    }

    public final PictureEntry getEntry(int i) {
        return (PictureEntry) this.pictures.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        PictureEntry entry = (PictureEntry) this.pictures.get(i);
        if (entry != null) {
            // 添加图片项
            if (entry.type == 3) {
                // The add cell is inflated afresh on each call and gets no tag, so the check below
                // never reuses it as a thumbnail cell.
                view = this.inflater.inflate(2130903172, null);

                final ImageView image = view.findViewById(R.id.eval_add_pic);
                image.setImageResource(2130837664);

                image.setOnClickListener(new AddPictureListener(this));
            } else {
                final PictureViewHolder holder;

                // A recycled view is reused only when its tag is a PictureViewHolder; the add
                // cell, or a view with any other tag, leads to a fresh inflate.
                if (view == null || view.getTag() == null || !(view.getTag() instanceof PictureViewHolder)) {
                    holder = new PictureViewHolder(this);

                    view = this.inflater.inflate(2130903171, null);

                    holder.thumb = view.findViewById(R.id.pic_thumb);
                    holder.progressText = view.findViewById(R.id.pic_progress_text);
                    holder.progressMask = view.findViewById(R.id.pic_progress_mask);
                    holder.deleteButton = view.findViewById(R.id.eval_pic_delete_btn);

                    view.setTag(holder);
                } else {
                    holder = (PictureViewHolder) view.getTag();
                }

                if (entry.type == 1) {
                    // Only type 1 entries load a thumbnail, keyed by the entry id as a string;
                    // other non-add types keep whatever image the recycled holder already shows.
                    WeShopEvaluationView.getActivity(this.view).imageLoader.loadImage(WeShopEvaluationView.getActivity(this.view), "" + entry.id, holder.thumb, null, 0, 0, null, 5);
                }

                if (entry.progress != 100) {
                    holder.progressText.setVisibility(View.VISIBLE);
                    holder.progressMask.setVisibility(View.VISIBLE);

                    holder.progressText.setText(entry.progress + "%");
                    try {
                        // The mask height covers the part not yet uploaded, e.g. a thumb height of
                        // 200 at 40% gives 200 * 60 / 100 = 120; failures such as missing layout
                        // params are printed and skipped.
                        holder.progressMask.getLayoutParams().height = holder.thumb.getLayoutParams().height * (100 - entry.progress) / 100;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.progressText.setVisibility(View.GONE);
                    holder.progressMask.setVisibility(View.GONE);
                }

                if (entry.removable != 0) {
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    // The listener captures position i, so a new one is set on every bind to match
                    // the row's current position.
                    holder.deleteButton.setOnClickListener(new RemovePictureListener(this, i));
                } else {
                    holder.deleteButton.setVisibility(View.GONE);
                }
            }
        }
        return view;
    }
}
