/*
 * Stores the menu on the view and reloads it, passing true only when the view's originalUrl is not
 * empty.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client2967037.view.ContentShowView;

public class ContentShowMenuHelper {
	public final ContentShowView view;

	public ContentShowMenuHelper(ContentShowView view) {
		this.view = view;
	}
	
	public void applyMenu(Menu menu) {
		view.menu = menu;
		view.reloadMenu(
			!view.originalUrl.equals(""));
	}
}
