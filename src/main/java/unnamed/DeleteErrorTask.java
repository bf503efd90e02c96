/*
 * Runs on the cart view's UI handler after the server refuses a delete and shows the server's
 * status message; the row stays in the list.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopCartView;

final class DeleteErrorTask implements Runnable {

	private DeleteCartRequest deleteTask;

	private DeleteResult response;

	DeleteErrorTask( DeleteCartRequest deleteCartRequest ,DeleteResult deleteResult) {

		this.deleteTask = deleteCartRequest;
		this.response = deleteResult;
	}

	public final void run() {
		
		WeShopCartView.showMessage(deleteTask.deleteHolder.deleteConfirm.adapter.cartView, deleteTask.deleteHolder.deleteConfirm.adapter.activity,response.status.message);
	}
}
