/*
 * The login submit button handler. It hides the soft keyboard using the code input's window token,
 * then starts LoginRequest on a new thread so the network call stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopLoginView;

public final class LoginSubmitClickListener
  implements View.OnClickListener
{
  final WeShopLoginView loginView;

  public LoginSubmitClickListener(WeShopLoginView paramWeShopLoginView)
  {
    this.loginView = paramWeShopLoginView;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopLoginView.getInputMethodManager(this.loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.loginView).getWindowToken(), 0);
    new Thread(new LoginRequest(this)).start();
  }
}
