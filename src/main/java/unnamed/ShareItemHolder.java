/*
 * Caches a share row's icon and label views so that recycled rows skip the lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2967037.ShareActivity;

public final class ShareItemHolder {
ShareItemHolder(ShareActivity activity) {
	}

	ImageView icon;
	TextView label;

}
