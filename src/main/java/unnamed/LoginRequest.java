/*
 * Performs the phone-and-code login on a worker thread. It reads both inputs from the login view
 * and calls the phone login endpoint. The response then goes to the view's handler as a
 * LoginSuccessPoster or a LoginFailPoster, so toasts and finishing the activity happen there.
 */
package unnamed;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.MyApplication;
import cn.ralrotra.client2967037.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRequest
  implements Runnable
{
  final LoginSubmitClickListener listener;

  LoginRequest(LoginSubmitClickListener paramLoginSubmitClickListener)
  {
    this.listener = paramLoginSubmitClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopLoginView.getActivity(this.listener.loginView);
      String phone = WeShopLoginView.getPhoneInput(this.listener.loginView).getText().toString();
      String code = WeShopLoginView.getCodeInput(this.listener.loginView).getText().toString();
      // Phone and code are URL-encoded as UTF-8, and the common parameters from ServerConfig are
      // appended after them.
      LoginResponse localLoginResponse = new LoginResponse(HttpUtil.request(localBaseActivity, ServerConfig.getBaseUrl(localBaseActivity, "") + "/weshop/login/WsUserLoginByPhone." + ServerConfig.pageExtension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8") + ServerConfig.getCommonParams(localBaseActivity), 0, true, false));
      if (localLoginResponse.status.success)
      {
        // The user is stored in MyApplication before the success poster is queued, so it is
        // already set when the activity finishes.
        MyApplication.loginUser = localLoginResponse.user;
        WeShopLoginView.getHandler(this.listener.loginView).post(new LoginSuccessPoster(this, localLoginResponse));
        return;
      }
      // Any response whose status is not successful goes to the fail poster, which shows the
      // server's message.
      WeShopLoginView.getHandler(this.listener.loginView).post(new LoginFailPoster(this, localLoginResponse));
      return;
    }
    catch (Exception localException)
    {
      // Network or parse errors are logged and shown as a network error.
      localException.printStackTrace();
      ActionLauncher.showNetworkError(WeShopLoginView.getActivity(this.listener.loginView));
    }
  }
}
