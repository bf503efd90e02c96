/*
 * Sets a ManageAccountLayout, built with this activity, as the content view. settingsList is
 * public and is not set here, so it holds a list only once other code assigns it.
 */
package cn.ralrotra.client2967037;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/**
 * The account rows: change user name, change password, log in, user info.
 */
public class ManageAccountActivity extends BaseActivity {

    public ListView settingsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ManageAccountLayout(this, this));
    }
}
