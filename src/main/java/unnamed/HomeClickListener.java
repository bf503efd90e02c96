package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.main;
import cn.ralrotra.client2967037.view.WeShopFinishView;

/**
 * Returns to the main activity. CLEAR_TOP removes the activities above an existing main instance,
 * and SINGLE_TOP reuses that instance instead of creating a new one.
 */
public final class HomeClickListener implements View.OnClickListener {
  private WeShopFinishView view;

  public HomeClickListener(WeShopFinishView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // setFlags replaced all flags, so the second flag must be added after it.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    WeShopFinishView.getActivity(this.view).startActivity(intent);
  }
}
