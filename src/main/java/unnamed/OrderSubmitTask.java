/*
 * Submits the order on a worker thread started from OrderSubmitClickListener. It builds a query
 * URL from the committed buy count, item and sku ids, comment, receiver id, order identity and
 * delivery choice, then sends it through HttpUtil and parses an OrderSubmitResponse. On success it
 * opens WeShopPayActivity when payment is needed, else a BaseActivity screen, both under request
 * code 60234. A rejection is posted to the handler so its message is shown there.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.WeShopPayActivity;
import cn.ralrotra.client2967037.view.WeShopOrderSubmitView;

import java.net.URLEncoder;

final class OrderSubmitTask
  implements Runnable
{
  OrderSubmitTask(OrderSubmitClickListener c) {
    this.context = c;
  }
  @Override
  public final void run() {
    try {
      if (!WeShopOrderSubmitView.getCommentInput(this.context.orderView).getText().equals("")) {
        WeShopOrderSubmitView.setBuyComment(this.context.orderView, WeShopOrderSubmitView.getCommentInput(this.context.orderView).getText().toString());
      }
      BaseActivity activity = WeShopOrderSubmitView.getActivity(this.context.orderView);
      // This is the committed buy count, which the quantity dialog updates only after a successful
      // price fetch.
      int buyCnt = WeShopOrderSubmitView.getItem(this.context.orderView).buyCount;
      long itemId = WeShopOrderSubmitView.getItem(this.context.orderView).itemId;
      long skuId = WeShopOrderSubmitView.getItem(this.context.orderView).skuId;
      String comment = WeShopOrderSubmitView.getBuyComment(this.context.orderView);
      long receiverId = WeShopOrderSubmitView.getReceiverId(this.context.orderView);
      String id = WeShopOrderSubmitView.getOrder(this.context.orderView).orderIdentity;
      String deliver = WeShopOrderSubmitView.getDeliver(this.context.orderView);

      // BuyComment and deliver, the texts, are passed through URLEncoder. Example:
      // BuyCount=2&ItemId=15&SkuId=0&BuyComment=...&deliver=Free+courier followed by the common params.
      String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderSubmit." + ServerConfig.pageExtension + "?" + "BuyCount=" + buyCnt + "&ItemId=" + itemId + "&SkuId=" + skuId + "&BuyComment=" + URLEncoder.encode(comment) + "&ReceiverId=" + receiverId + "&OrderIdentity=" + id + "&deliver=" + URLEncoder.encode(deliver) + ServerConfig.getCommonParams(activity);

      Response response = HttpUtil.request(activity, url, 0, true, false);
      OrderSubmitResponse result = new OrderSubmitResponse(response);

      // The dialog is closed before branching, so each outcome below runs with it already
      // dismissed.
      WeShopOrderSubmitView.getProgressDialog(this.context.orderView).dismiss();
      if (result.status.success)
      {
        if (result.needPay) {
          Intent i = new Intent(WeShopOrderSubmitView.getActivity(this.context.orderView), WeShopPayActivity.class);
          // The payee uid comes from the first order line; an empty lines list makes get(0) throw,
          // and the catch below turns that into a network error.
          i.putExtra("toUID", ((OrderLine)WeShopOrderSubmitView.getOrder(this.context.orderView).lines.get(0)).payeeUid);
          i.putExtra("TID", result.tid);
          i.putExtra("PayTypeList", result.payTypeList);
          WeShopOrderSubmitView.getActivity(this.context.orderView).startActivityForResult(i, 60234);
        }
        else {
          Intent i = new Intent(WeShopOrderSubmitView.getActivity(this.context.orderView), BaseActivity.class);
          ActionItem info = new ActionItem();
          // This path passes buyok true and the seller uid of the first line rather than the payee
          // uid.
          info.type = 200003;
          i.putExtra("buyok", true);
          i.putExtra("toUID", ((OrderLine)WeShopOrderSubmitView.getOrder(this.context.orderView).lines.get(0)).sellerUid);
          i.putExtra("ActionItem", info);
          WeShopOrderSubmitView.getActivity(this.context.orderView).startActivityForResult(i, 60234);
        }
      } else
        WeShopOrderSubmitView.getHandler(this.context.orderView).post(new OrderSubmitResultTask(this, result));
    }
    catch (Exception e)
    {
      // Any exception, including a network failure, closes the dialog and shows a network error.
      WeShopOrderSubmitView.getProgressDialog(this.context.orderView).dismiss();
      e.printStackTrace();
      ActionLauncher.showNetworkError(WeShopOrderSubmitView.getActivity(this.context.orderView));
    }
  }

  final OrderSubmitClickListener context;
}
