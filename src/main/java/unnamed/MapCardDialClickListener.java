/*
 * Opens the phone dialer with the card's phone number as a tel: URI. The dial action shows the
 * number without placing the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2967037.MapCardActivity;

final class MapCardDialClickListener implements android.view.View.OnClickListener
{
	private MapCardUpdater holder;

	MapCardDialClickListener(MapCardUpdater updater)
	{
		holder = updater;
	}

	public void onClick(View v)
	{
		Uri uri = Uri.parse((new StringBuilder("tel:")).append(MapCardActivity.getCard(holder.activity).phone).toString());
		Intent intent = new Intent("android.intent.action.DIAL", uri);
		holder.activity.startActivity(intent);
	}
}
