/*
 * Feeds a grid with one image cell per block entry of a CListGridImgTxtView. Each cell loads its
 * picture through the activity's image loader and gets a click listener that reloads the view for
 * that entry's block. The constructor takes the view's block-entry list by reference, so entries
 * later added to that list appear once the adapter is notified. getView reuses a recycled cell
 * when it is given one, and sizes only the cells it creates.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.component.MyGridImageView;
import cn.ralrotra.client2967037.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class CListGridImgTxtImageAdapter extends BaseAdapter {
	/**
	 * Shared with the owning view, so its current size is the cell count that getCount reports.
	 */
	ArrayList items;
	private BaseActivity activity;

	public CListGridImgTxtImageAdapter(CListGridImgTxtView clistgridimgtxtview,
			BaseActivity paramBaseActivity) {
		this.view = clistgridimgtxtview;
		this.items = CListGridImgTxtView.getBlockEntries(clistgridimgtxtview);
		this.activity = paramBaseActivity;
	}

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
		MyGridImageView localMyGridImageView;
		if (paramView == null) {
			BlockEntry entry = (BlockEntry) this.items
					.get(paramInt);
			if (entry == null) {
				return null;
			}
			localMyGridImageView = new MyGridImageView(this.activity,
					true);
			// cell is 30px taller than wide to leave room below the image
			localMyGridImageView
					.setLayoutParams(new AbsListView.LayoutParams(
							CListGridImgTxtView.getImageSize(view),
							CListGridImgTxtView.getImageSize(view) + 30));
			localMyGridImageView.setAdjustViewBounds(false);
			localMyGridImageView
					.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			localMyGridImageView = (MyGridImageView) paramView;
		}
		// The entry is read again on every bind, so a recycled cell shows the item at this
		// position and not the one it last held.
		BlockEntry entry = (BlockEntry) this.items.get(paramInt);
		this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity,
				entry.image,
				CListGridImgTxtView.getImageSize(view)), localMyGridImageView,
				this.activity.defaultImage, CListGridImgTxtView.getImageSize(view), 0, null, 0);
		localMyGridImageView.setClickable(true);
		// A new listener is attached on each bind, so a reused cell opens the block it now shows.
		localMyGridImageView
				.setOnClickListener(new ImageItemClickListener(this, entry));
		return localMyGridImageView;
	}

	final CListGridImgTxtView view;
}
