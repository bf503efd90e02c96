/*
 * Sets up the pay layout, a loading dialog and PayHandler, which gets the payment SDK's result as
 * message 1. showPayInfo takes the server's PayInfo: a failed status shows a dialog, and otherwise
 * it fills the title and amount and adds one button per pay type. It reads payItem.payTypes, so
 * that field must be filled before the call. Each button calls pay, which shows the dialog and
 * calls PayTask on a new thread.
 */
package cn.ralrotra.client2967037;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import unnamed.LoadingDialog;
import unnamed.PayDialogDismissListener;
import unnamed.PayHandler;
import unnamed.PayInfo;

/**
 * The pay list: the trades to pay with their amount, and a button for each pay type, which pays
 * through the payment service's SDK on a worker thread; PayHandler reads the service's answer, and
 * a payment closes the screen with the pay item's result code.
 */
public class PaylistActivity extends Activity {

    /** What is paid: the trade ids (separated by commas), the payee, the pay types and the result code of a payment. */
    public static final class PayItem {
        public String tids;
        public long toUid;
        public String payTypes;
        public int resultCode;
    }

    public PayItem payItem = new PayItem();
    protected LoadingDialog progress;
    private PayInfo info;
    /**
     * Made in onCreate, so it handles results on the main thread.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weshop_pay);
        progress = LoadingDialog.create(this);
        handler = new PayHandler(this);
    }

    public static PayInfo payInfo(PaylistActivity activity) {
        return activity.info;
    }

    public void dismissProgress() {
        progress.dismiss();
    }

    /** Shows the trades' pay request, or the server's refusal in a dialog that closes the screen. */
    protected void showPayInfo(PayInfo info) {
        // Dismissed first on both paths, so the loading dialog never stays over the refusal or the
        // pay form.
        dismissProgress();
        this.info = info;
        if (!info.status.success) {
            // Not cancelable, so the only way out is the OK button's listener.
            new AlertDialog.Builder(this).setTitle(R.string.tip).setMessage(info.status.message).setCancelable(false)
                    .setPositiveButton(R.string.common_ok, new PayDialogDismissListener(this)).show();
            return;
        }
        ((TextView) findViewById(R.id.pay_title)).setText(info.title);
        ((TextView) findViewById(R.id.pay_amount)).setText(info.amount);
        // "a,b" gives two buttons; split drops trailing empty strings, so "a,b," also gives two.
        for (String type : payItem.payTypes.split(",")) {
            Button button = new Button(this);
            button.setText(type);
            // Every button makes the same pay() call with the same orderInfo.
            button.setOnClickListener(view -> pay());
            ((LinearLayout) findViewById(R.id.pay_types)).addView(button);
        }
    }

    private void pay() {
        progress.show();
        // PayTask.pay blocks until the payment ends, so it runs off the main thread; its result
        // goes to the handler as message what 1.
        new Thread(() -> handler.obtainMessage(1, new PayTask(this).pay(info.orderInfo)).sendToTarget()).start();
    }
}
