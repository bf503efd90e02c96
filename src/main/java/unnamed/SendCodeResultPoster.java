/*
 * Runs on the login view's handler after a failed send-code request. It shows the result's message
 * in the login view's message dialog.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopLoginView;

final class SendCodeResultPoster
  implements Runnable
{
  private SendCodeRequest task;
  private EditNumResult result;

  SendCodeResultPoster(SendCodeRequest paramSendCodeRequest, EditNumResult paramEditNumResult)
  {
    this.task = paramSendCodeRequest;
    this.result = paramEditNumResult;
  }

  @Override
  public final void run()
  {
    WeShopLoginView.showMessageDialog(this.task.listener.loginView, WeShopLoginView.getActivity(this.task.listener.loginView), this.result.message);
  }
}
