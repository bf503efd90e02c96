/*
 * Submits the evaluation text and picture ids off the UI thread, choosing between two paths by the
 * action item's useApi flag. One path calls ApiClient.postComment; the other sends a request URL
 * built from ServerConfig through HttpUtil. Every outcome is posted back to the view's handler,
 * either as a failure runnable with the server or exception message or as a finish runnable whose
 * result code depends on the path.
 */
package unnamed;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitEvaluationTask implements Runnable {
    final SubmitEvaluationListener parent;

    private String content;

    SubmitEvaluationTask(SubmitEvaluationListener listener, String content) {
        this.parent = listener;
        this.content = content;
    }

    @Override
    public final void run() {
        try {
            String message = WeShopEvaluationView.getInputView(this.parent.view).getText().toString();
            // A submission with pictures but no text sends the text of string resource 2131165316
            // instead of an empty message; empty text with no pictures is sent as it is.
            if (message.equals("") && !this.content.equals("")) {
                message = WeShopEvaluationView.getActivity(this.parent.view).getString(2131165316);
            }

            if (this.parent.params.useApi) {
                // 通过API提交点评数据
                SubmitResult result = ApiClient.postComment(WeShopEvaluationView.getActivity(this.parent.view),
                        0L,
                        message,  // 内容
                        0L,
                        0L,
                        0L,
                        this.content,  // 图片，多个图片id串拼接
                        WeShopEvaluationView.getSessionParams(this.parent.view)
                );

                if (!result.status.success) {
                    // 提交失败
                    WeShopEvaluationView.getHandler(this.parent.view).post(new ShowSubmitResultRunnable(this, result));
                } else {
                    // 提交成功
                    WeShopEvaluationView.getHandler(this.parent.view).post(new FinishSuccessRunnable(this));
                }
            } else {
                BaseActivity activity = WeShopEvaluationView.getActivity(this.parent.view);

                StringBuilder url = new StringBuilder(ServerConfig.getBaseUrl(activity, ""));
                url.append("/weshop/order/WsOrderFinish.");
                url.append(ServerConfig.pageExtension);
                url.append("?");
                url.append(WeShopEvaluationView.getSessionParams(this.parent.view));

                // The one-argument URLEncoder.encode uses the platform default charset; the
                // message and ids are encoded so that commas and spaces survive in the query.
                url.append("&msg=").append(URLEncoder.encode(message));
                url.append("&PicIds=").append(URLEncoder.encode(this.content));

                // No separator is added here before the common parameters are appended.
                url.append(ServerConfig.getCommonParams(activity));

                Response  response = HttpUtil.request(activity, url.toString(), 0, true, false);
                EditNumResult result = new EditNumResult(response.getChild("StatusInfo"));

                if (!result.success) {
                    // 提交失败
                    WeShopEvaluationView.getHandler(this.parent.view).post(new ShowServerMessageRunnable(this, result));
                } else {
                    // 提交成功
                    WeShopEvaluationView.getHandler(this.parent.view).post(new FinishSubmitRunnable(this));
                }
            }
        } catch (Exception e) {
            // Any exception from reading, requesting or parsing on either path ends here, and is
            // shown as an error instead of finishing the activity.
            WeShopEvaluationView.getHandler(this.parent.view).post(new ShowExceptionRunnable(this, e));
        }
    }
}
