/*
 * One entry in the share list: an icon resource, the label text and the share type that is sent to
 * the server.
 */
package unnamed;

import cn.ralrotra.client2967037.ShareActivity;

public final class ShareItem {

	public ShareItem(ShareActivity activity, Integer iconRes, String label, int shareType) {
		this.iconRes = iconRes;
		this.label = label;
		this.shareType = shareType;
	}

	Integer iconRes;
	String label;
	int shareType;
}
