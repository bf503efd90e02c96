/*
 * Shows the user screen: the whole content is a UserInfoView built from this activity, on top of
 * what BaseActivity sets up in onCreate.
 */
package cn.ralrotra.client2967037;

import android.os.Bundle;

import unnamed.UserInfoView;

/**
 * The signed-in user, with log-in or log-out.
 */
public class UserInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new UserInfoView(this, this));
    }
}
