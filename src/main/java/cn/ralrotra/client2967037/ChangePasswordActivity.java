/*
 * Fills the window with a ChangePasswordLayout built over this activity, in place of
 * BaseActivity's sliding layout. getHandler exposes a Handler made with the activity, which runs
 * posted work on the main thread.
 */
package cn.ralrotra.client2967037;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordLayout;

/**
 * Changes the password, with the old one.
 */
public class ChangePasswordActivity extends BaseActivity {

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ChangePasswordLayout(this, this));
    }

    public static Handler getHandler(ChangePasswordActivity activity) {
        return activity.handler;
    }
}
