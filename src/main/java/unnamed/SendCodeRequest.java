/*
 * Asks the server to send a login code to the phone number typed in the login view, running as a
 * Runnable. A response that is not successful goes to the view's handler as a
 * SendCodeResultPoster.
 */
package unnamed;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendCodeRequest
  implements Runnable
{
  final LoginSendCodeClickListener listener;

  SendCodeRequest(LoginSendCodeClickListener paramLoginSendCodeClickListener)
  {
    this.listener = paramLoginSendCodeClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopLoginView.getActivity(this.listener.loginView);
      String str = WeShopLoginView.getPhoneInput(this.listener.loginView).getText().toString();
      // The phone number is URL-encoded as UTF-8, and only the StatusInfo child of the response is
      // used to build the EditNumResult.
      EditNumResult localEditNumResult = new EditNumResult(HttpUtil.request(localBaseActivity, ServerConfig.getBaseUrl(localBaseActivity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + ServerConfig.pageExtension + "?phone=" + URLEncoder.encode(str, "UTF-8") + ServerConfig.getCommonParams(localBaseActivity), 0, true, false).getChild("StatusInfo"));
      // Only a failure reaches the user. Success is silent, and an exception shows a network error.
      if (!localEditNumResult.success)
        WeShopLoginView.getHandler(this.listener.loginView).post(new SendCodeResultPoster(this, localEditNumResult));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      ActionLauncher.showNetworkError(WeShopLoginView.getActivity(this.listener.loginView));
    }
  }
}
