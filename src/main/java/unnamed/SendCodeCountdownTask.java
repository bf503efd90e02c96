/*
 * Counts down for the login view's send-code button. It disables the button before starting and
 * sets the label on each tick. When finished it enables the button again and restores its label
 * from a string resource.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2967037.view.WeShopLoginView;

public final class SendCodeCountdownTask extends AsyncTask
{
  private WeShopLoginView loginView;

  SendCodeCountdownTask(WeShopLoginView paramWeShopLoginView)
  {
    this.loginView = paramWeShopLoginView;
  }

  private Void runCountdown(Integer[] paramArrayOfInteger)
  {
    // The count runs from the given start down to 0 inclusive, so a start of 60 publishes 61
    // values over about 61 seconds.
    for (int i = paramArrayOfInteger[0].intValue(); i >= 0; i--)
    {
      publishProgress(new Integer[] { Integer.valueOf(i) });
      try
      {
        Thread.sleep(1000L);
      }
      catch (InterruptedException localInterruptedException)
      {
        // An interrupt is only logged, and the countdown keeps going.
        localInterruptedException.printStackTrace();
      }
    }
    return null;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return runCountdown((Integer[])paramArrayOfObject);
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(true);
    WeShopLoginView.getSendCodeButton(this.loginView).setText(2131165630);
  }

  @Override
  protected final void onProgressUpdate(Object[] paramArrayOfObject)
  {
    Integer[] arrayOfInteger = (Integer[])paramArrayOfObject;
    // The '#' in the string resource is replaced by the remaining count.
    WeShopLoginView.getSendCodeButton(this.loginView).setText(WeShopLoginView.getActivity(this.loginView).getString(2131165609).replace("#", String.valueOf(arrayOfInteger[0])));
  }

  @Override
  protected final void onPreExecute()
  {
    WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(false);
  }
}
