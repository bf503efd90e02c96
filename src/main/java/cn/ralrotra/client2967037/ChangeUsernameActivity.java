/*
 * Fills the window with a ChangeUsernameLayout built over this activity, in place of
 * BaseActivity's sliding layout. getHandler exposes a Handler made with the activity, which runs
 * posted work on the main thread.
 */
package cn.ralrotra.client2967037;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameLayout;

/**
 * Changes the user name, with the password.
 */
public class ChangeUsernameActivity extends BaseActivity {

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ChangeUsernameLayout(this, this));
    }

    public static Handler getHandler(ChangeUsernameActivity activity) {
        return activity.handler;
    }
}
