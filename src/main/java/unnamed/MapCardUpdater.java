/*
 * Reads the card and the view references stored on MapCardActivity and writes the card's fields
 * into those views. It must run after MapCardLayout has set the views and the card has been
 * loaded. The image is requested at the activity's image width and height, with
 * activity.defaultImage also passed. The phone row gets a dial listener, and the header shows the
 * card name.
 */
package unnamed;

import cn.ralrotra.client2967037.MapCardActivity;

/**
 * Fills the loaded card data of <code>MapCardActivity</code> into its views.
 */
public final class MapCardUpdater implements Runnable {
	final MapCardActivity activity;
	
	/**
	 * Constructs a <code>MapCardUpdater</code>
	 * @param anonymous The outer activity
	 */
	public MapCardUpdater(MapCardActivity anonymous) {
		activity = anonymous;
	}
	
	@Override
	public final void run() {
		// HtmlPageLoader.load turns the card's image URL and the size into the value handed to the
		// image loader. The same width and height are passed to both calls.
		activity.imageLoader.loadImage(activity, HtmlPageLoader.load(
				activity, MapCardActivity.getCard(activity).imageUrl,
				MapCardActivity.getImageWidth(activity),
				MapCardActivity.getImageHeight(activity)),
				MapCardActivity.getImageView(activity), activity.defaultImage,
				MapCardActivity.getImageWidth(activity),
				MapCardActivity.getImageHeight(activity), null,
				0);
		MapCardActivity.getNameView(activity).setText(
				MapCardActivity.getCard(activity).name);
		MapCardActivity.getPriceView(activity).setText(
				MapCardActivity.getCard(activity).price);
		MapCardActivity.getDateView(activity).setText(
				MapCardActivity.getCard(activity).date);
		MapCardActivity.getPhoneView(activity).setText(
				MapCardActivity.getCard(activity).phone);
		MapCardActivity.getPhoneLayout(activity).setOnClickListener(
				new MapCardDialClickListener(this));
		activity.setHeaderTitle(MapCardActivity.getCard(activity).name, null);
	}
}
