/*
 * Posted to the login view's handler by LoginRequest when the server rejects the login. It shows
 * the server's status message in a short toast on the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2967037.view.WeShopLoginView;

final class LoginFailPoster
  implements Runnable
{
  private LoginRequest task;
  private LoginResponse response;

  LoginFailPoster(LoginRequest paramLoginRequest, LoginResponse paramLoginResponse)
  {
    this.task = paramLoginRequest;
    this.response = paramLoginResponse;
  }

  @Override
  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(this.task.listener.loginView), this.response.status.message, Toast.LENGTH_SHORT).show();
  }
}
