package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2967037.view.WeShopLoginView;

public final class LoginSendCodeClickListener
  implements View.OnClickListener
{
  final WeShopLoginView loginView;

  public LoginSendCodeClickListener(WeShopLoginView paramWeShopLoginView)
  {
    this.loginView = paramWeShopLoginView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // An empty field and a length other than 11 each get their own toast. Only exactly 11
    // characters go on.
    if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() == 0)
    {
      Toast.makeText(WeShopLoginView.getActivity(this.loginView), 2131165559, Toast.LENGTH_LONG).show();
    }
    else if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() != 11)
    {
      Toast.makeText(WeShopLoginView.getActivity(this.loginView), 2131165560, Toast.LENGTH_LONG).show();
    }
    else
    {
      // The countdown starts at once, whatever the request returns. The button stays disabled for
      // the full countdown, which runs on the pool so that its minute holds up no other task.
      new Thread(new SendCodeRequest(this)).start();
      new SendCodeCountdownTask(this.loginView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { Integer.valueOf(60) });
    }
  }
}
