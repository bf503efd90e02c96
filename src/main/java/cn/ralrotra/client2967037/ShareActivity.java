package cn.ralrotra.client2967037;

import android.app.Activity;

/**
 * The share screen, which the product page opens with its title, first picture and action. Only
 * what the product page needs; the screen itself is another part's.
 */
public class ShareActivity extends Activity {
}
