/*
 * Opens the album screen when a gallery item is tapped. The intent carries every picture URL of
 * the current detail as a string array, plus an isExtends flag set to true. The tapped position
 * and id are not sent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2967037.AlbumActivity;
import cn.ralrotra.client2967037.view.WeShopDetailPageView;

public final class AlbumItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopDetailPageView view;

  public AlbumItemClickListener(WeShopDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onItemClick(AdapterView parent, View clicked, int position, long id)
  {
    Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), AlbumActivity.class);
    intent.putExtra("isExtends", true);
    intent.putExtra("piclist", WeShopDetailPageView.getDetail(this.view).info.pictures.toArray(new String[0]));
    WeShopDetailPageView.getActivity(this.view).startActivity(intent);
  }
}
