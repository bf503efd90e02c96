/*
 * Runs on the login view's handler after a successful login. It toasts the server's message and
 * then finishes the login activity, after LoginRequest has already stored the user in
 * MyApplication.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2967037.view.WeShopLoginView;

final class LoginSuccessPoster
  implements Runnable
{
  private LoginRequest task;
  private LoginResponse response;

  LoginSuccessPoster(LoginRequest paramLoginRequest, LoginResponse paramLoginResponse)
  {
    this.task = paramLoginRequest;
    this.response = paramLoginResponse;
  }

  @Override
  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(this.task.listener.loginView), this.response.status.message, Toast.LENGTH_SHORT).show();
    WeShopLoginView.getActivity(this.task.listener.loginView).finish();
  }
}
