/*
 * Fills the inherited pay item from the Intent, then fetches the pay info on a worker thread. The
 * result goes to showPayInfo on the UI thread. Any failure dismisses the progress and shows a
 * network error.
 */
package cn.ralrotra.client2967037;

import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.PayInfo;

/**
 * The pay screen of the shop's orders: the trade of an order ("TID") or the trades of a cart
 * ("TIDs", separated by commas), paid to the payee "toUID" with one of "PayTypeList"; a payment
 * closes it with "ResultCode" (60235 when not given). It loads the trades' pay request from the
 * shop's server for the pay list.
 */
public class WeShopPayActivity extends PaylistActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // TIDs wins when present. Otherwise the single TID is turned into text, so a missing TID
        // gives "0".
        payItem.tids = intent.hasExtra("TIDs") ? intent.getStringExtra("TIDs") : String.valueOf(intent.getLongExtra("TID", 0));
        payItem.toUid = intent.getLongExtra("toUID", 0);
        payItem.payTypes = intent.getStringExtra("PayTypeList");
        payItem.resultCode = intent.getIntExtra("ResultCode", 60235);
        progress.show();
        // The request runs off the UI thread, and both outcomes come back through runOnUiThread
        // because they touch views. payItem is filled before the thread starts, so the thread
        // reads complete values.
        new Thread(() -> {
            try {
                PayInfo info = ApiClient.getPayInfo(this, payItem.tids, payItem.toUid);
                runOnUiThread(() -> showPayInfo(info));
            } catch (Exception e) {
                runOnUiThread(() -> {
                    dismissProgress();
                    ActionLauncher.showError(this, getString(R.string.network_error), null);
                });
            }
        }).start();
    }
}
