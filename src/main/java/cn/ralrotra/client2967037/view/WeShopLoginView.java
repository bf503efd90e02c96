/*
 * Builds the phone login form and wires its four buttons to separate listener classes, all in the
 * constructor, so the view is ready as soon as it is made. The listeners reach the two fields, the
 * send-code button, the handler, the keyboard service and the message dialog through the static
 * accessors, each of which takes the view.
 */
package cn.ralrotra.client2967037.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import unnamed.DialogNoOpClickListener;
import unnamed.LoginSendCodeClickListener;
import unnamed.LoginSubmitClickListener;
import unnamed.PaymentOrderClickListener;
import unnamed.ReceiveOrderClickListener;

/**
 * The shop's login by phone: the server sends a code to the phone, and the phone with that code logs
 * in, which closes the screen. Two buttons open the user's order to pay and order to receive.
 */
public class WeShopLoginView extends LinearLayout {

    private BaseActivity activity;
    private EditText phoneInput;
    private EditText codeInput;
    private Button sendCodeButton;
    /**
     * Bound to the main looper, so work posted from another thread lands on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public WeShopLoginView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.weshop_login, this);
        phoneInput = findViewById(R.id.login_phone);
        codeInput = findViewById(R.id.login_code);
        sendCodeButton = findViewById(R.id.login_send_code);
        // Only this button is kept in a field, so getSendCodeButton can hand it out; submit and
        // the two order buttons are only found here to get their listeners.
        sendCodeButton.setOnClickListener(new LoginSendCodeClickListener(this));
        findViewById(R.id.login_submit).setOnClickListener(new LoginSubmitClickListener(this));
        findViewById(R.id.login_payment_order).setOnClickListener(new PaymentOrderClickListener(this));
        findViewById(R.id.login_receive_order).setOnClickListener(new ReceiveOrderClickListener(this));
    }

    public static BaseActivity getActivity(WeShopLoginView view) {
        return view.activity;
    }

    public static EditText getPhoneInput(WeShopLoginView view) {
        return view.phoneInput;
    }

    public static EditText getCodeInput(WeShopLoginView view) {
        return view.codeInput;
    }

    public static Button getSendCodeButton(WeShopLoginView view) {
        return view.sendCodeButton;
    }

    public static Handler getHandler(WeShopLoginView view) {
        return view.handler;
    }

    public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
        // Fetched from the activity's system services on every call rather than cached.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Titled with the tip string and showing the message as given; the single OK button's listener
     * receives the view.
     */
    public static void showMessageDialog(WeShopLoginView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message)
                .setPositiveButton(R.string.common_ok, new DialogNoOpClickListener(view)).show();
    }
}
