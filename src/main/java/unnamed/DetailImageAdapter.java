/*
 * Supplies the detail page's image list, where each position holds a URL string. Each URL is shown
 * in an inflated layout whose ImageView is sized to the activity's imageWidth, with a height of
 * 73.9% of that width. The activity's image loader then fills the view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.view.WeShopDetailPageView;

import java.util.List;

public final class DetailImageAdapter extends BaseAdapter {
	
	private List imageUrls;
	
	private LayoutInflater inflater;

	private WeShopDetailPageView view;

	public DetailImageAdapter(WeShopDetailPageView view, List imageUrls) {
		this.view = view;
		this.imageUrls = imageUrls;

		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
	}

	@Override
	public int getCount() {
		return this.imageUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return this.imageUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView imageView;
		// Only a fresh inflate sets the size and scale type; the ImageView is stored as the tag,
		// so recycled rows skip both findViewById and the resizing.
		if (convertView == null) {
			convertView = this.inflater.inflate(2130903114, null);

			imageView = convertView.findViewById(R.id.imageView);

			ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

			layoutParams.width = WeShopDetailPageView.getActivity(view).imageWidth;
			// This is integer math, e.g. a width of 720 gives 720 * 739 / 1000 = 532.
			layoutParams.height = WeShopDetailPageView.getActivity(view).imageWidth * 739 / 1000;
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);


			convertView.setTag(imageView);
		} else {
			imageView = (ImageView) convertView.getTag();
		}

		// Runs for new and recycled rows alike; the URL is requested for the same width and height
		// the view was given, and defaultImage is passed to the loader.
		WeShopDetailPageView.getActivity(view).imageLoader.loadImage(WeShopDetailPageView.getActivity(view), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(view), (String)this.imageUrls.get(position), WeShopDetailPageView.getActivity(view).imageWidth, WeShopDetailPageView.getActivity(view).imageWidth * 739 / 1000), imageView, WeShopDetailPageView.getActivity(view).defaultImage, WeShopDetailPageView.getActivity(view).imageWidth, WeShopDetailPageView.getActivity(view).imageWidth * 739 / 1000, null, 0);

		return convertView;
	}
}
