/*
 * Builds the album screen: inflates album_main into itself, stores the intent's piclist paths, the
 * gallery, the counter and the adapter on the activity, and wires the selection listener.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2967037.AlbumActivity;
import cn.ralrotra.client2967037.R;

public final class AlbumView extends RelativeLayout {
	final AlbumActivity activity;

	public AlbumView(AlbumActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.album_main, this);

		// The paths must be stored first because the counter text and the adapter both read them;
		// a missing piclist extra gives null, and the length call then throws.
		AlbumActivity.setPaths(activity, activity.getIntent().getStringArrayExtra("piclist"));
		AlbumActivity.setGallery(activity, (Gallery) findViewById(R.id.gallery));
		AlbumActivity.setCounterView(activity, (TextView) findViewById(R.id.counter));
		// The counter starts at "1/n" to match the gallery's first item until the selection
		// listener rewrites it.
		AlbumActivity.getCounterView(activity).setText("1/" + AlbumActivity.getPaths(activity).length);
		AlbumActivity.setAdapter(activity, new AlbumAdapter(activity, activity, AlbumActivity.getPaths(activity)));
		AlbumActivity.getGallery(activity).setSpacing(-1);
		AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getAdapter(activity));
		AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumSelectionListener(this, activity));
		activity.setupAlbum(null, null);

	}

}
