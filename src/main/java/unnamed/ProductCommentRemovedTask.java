/*
 * Runnable posted to the page's handler after the server confirmed the deletion.
 */
package unnamed;

/**
 * Takes a deleted comment off the product page.
 */
final class ProductCommentRemovedTask implements Runnable {

    private final ProductCommentDeleteTask task;

    ProductCommentRemovedTask(ProductCommentDeleteTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The adapter's items change first, then notifyDataSetChanged redraws the list without the
        // comment.
        task.task.owner.items.remove(task.task.comment);
        task.task.owner.notifyDataSetChanged();
    }
}
