/*
 * Shows the registration screen: the whole content is a RegView built from this activity, on top
 * of what BaseActivity sets up.
 */
package cn.ralrotra.client2967037;

import android.os.Bundle;

import unnamed.RegView;

/**
 * Registers an account: name and password, phone and e-mail optional.
 */
public class RegActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new RegView(this, this));
    }
}
