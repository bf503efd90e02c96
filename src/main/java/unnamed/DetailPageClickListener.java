package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

/**
 * Click handler that opens a fixed entry of the detail page's data.
 */
public final class DetailPageClickListener implements View.OnClickListener {
  private WeShopDetailPageView view;

  public DetailPageClickListener(WeShopDetailPageView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    // Opens the third action entry's action, so the detail must hold at least three entries.
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), ((ActionEntry) WeShopDetailPageView.getDetail(this.view).actions.get(2)).action,
      null);
  }
}
