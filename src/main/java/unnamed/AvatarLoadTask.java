package unnamed;

import cn.ralrotra.client2967037.view.WeShopUserInfoView;

/**
 * Loads the user's avatar at one size, dpToPx(70). That size is used for the URL width and both
 * load bounds.
 */
public final class AvatarLoadTask
  implements Runnable
{
  private WeShopUserInfoView view;

  public AvatarLoadTask(WeShopUserInfoView paramWeShopUserInfoView)
  {
    this.view = paramWeShopUserInfoView;
  }

  @Override
  public final void run()
  {
    // The user must be set and non-null before this runs, or the field access throws.
    String str = WeShopUserInfoView.getUser(this.view).avatarUrl;
    int i = DensityUtil.dpToPx(WeShopUserInfoView.getActivity(this.view), 70.0F);
    String localString = ApiClient.getImageUrl(WeShopUserInfoView.getActivity(this.view), str, i);
    int j = DensityUtil.dpToPx(WeShopUserInfoView.getActivity(this.view), 70.0F);
    int k = DensityUtil.dpToPx(WeShopUserInfoView.getActivity(this.view), 70.0F);
    WeShopUserInfoView.getActivity(this.view).imageLoader.loadImage(WeShopUserInfoView.getActivity(this.view), localString, WeShopUserInfoView.getAvatarView(this.view), j, k, null, 0);
  }
}
