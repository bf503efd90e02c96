/*
 * Sets a LoginLayout, built with this activity, as the whole content view. The layout code reaches
 * the activity's Handler through getHandler; the Handler is made during construction on the main
 * thread and so is bound to the main looper.
 */
package cn.ralrotra.client2967037;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginLayout;

/**
 * The login screen: user name and password; a login is saved and the screen closes.
 */
public class LoginActivity extends BaseActivity {

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new LoginLayout(this, this));
    }

    public static Handler getHandler(LoginActivity activity) {
        return activity.handler;
    }
}
