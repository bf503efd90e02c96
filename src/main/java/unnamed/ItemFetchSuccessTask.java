package unnamed;

/**
 * Takes a deleted comment off the product page.
 */
final class ItemFetchSuccessTask implements Runnable {

    private final ItemFetchTask task;

    ItemFetchSuccessTask(ItemFetchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.task.owner.items.remove(task.task.comment);
        task.task.owner.notifyDataSetChanged();
    }
}
