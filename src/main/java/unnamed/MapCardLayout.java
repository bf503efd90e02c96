/*
 * Inflates the card layout and hands its image, name, price, date and phone views and the phone
 * row to MapCardActivity through static setters. Only then does it ask the activity to load the
 * card. The setters must run first, since MapCardUpdater later writes the card data into exactly
 * those views.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.MapCardActivity;
import cn.ralrotra.client2967037.R;

public final class MapCardLayout extends LinearLayout {
	public MapCardLayout(MapCardActivity activity, Context context) {
		super(context);
		
        inflate(context, 2130903104, this);
        MapCardActivity.setImageView(activity, (ImageView)findViewById(R.id.image));
        MapCardActivity.setNameView(activity, (TextView)findViewById(R.id.shopname));
        MapCardActivity.setPriceView(activity, (TextView)findViewById(R.id.price));
        MapCardActivity.setDateView(activity, (TextView)findViewById(R.id.date));
        MapCardActivity.setPhoneView(activity, (TextView)findViewById(R.id.phonenum));
        MapCardActivity.setPhoneLayout(activity, (RelativeLayout)findViewById(R.id.phone));
		MapCardActivity.loadCard(activity);
	}
}
