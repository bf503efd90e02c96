/*
 * Runnable that ProductCommentDeleteTask posts to the page's handler when the server's reply
 * reports failure.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopDetailPageView;

/**
 * Shows the server's message when a comment could not be deleted.
 */
final class ProductCommentDeleteFailedTask implements Runnable {

    private final ProductCommentDeleteTask task;
    private final EditNumResult result;

    ProductCommentDeleteFailedTask(ProductCommentDeleteTask task, EditNumResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        // The page is reached through two back-references: this task's delete task, then its click
        // listener, whose owner adapter holds the view.
        WeShopDetailPageView.showMessage(task.task.owner.view, WeShopDetailPageView.getActivity(task.task.owner.view), result.message);
    }
}
