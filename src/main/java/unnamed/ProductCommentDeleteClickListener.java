/*
 * First step of a delete: the click starts ProductCommentDeleteTask, which reaches the adapter and
 * the comment through this listener's fields.
 */
package unnamed;

import android.view.View;

/**
 * The delete control of the user's own comment on the product page: deletes it on the server
 * off the UI thread.
 */
final class ProductCommentDeleteClickListener implements View.OnClickListener {

    final WeShopItemAdapter owner;
    final CommentItem comment;

    ProductCommentDeleteClickListener(WeShopItemAdapter owner, CommentItem comment, int position) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        // Every tap starts a fresh thread, so repeated taps start separate deletions of the same
        // comment id.
        new Thread(new ProductCommentDeleteTask(this)).start();
    }
}
