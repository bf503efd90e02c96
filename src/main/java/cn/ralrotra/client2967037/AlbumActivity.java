package cn.ralrotra.client2967037;

import android.app.Activity;

/**
 * The album screen, which the product page opens on its pictures ("piclist"). Only what the
 * product page needs; the screen itself is another part's.
 */
public class AlbumActivity extends Activity {
}
