/*
 * Holds only the comment list view, final and package-visible, so the classes reporting on the
 * toggle can reach it.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopCommentListView;

/**
 * The comment list's toggle request, which ToggleIconUpdate and DismissDialogTask report on.
 */
final class ToggleRequestTask {
    final WeShopCommentListView view;

    ToggleRequestTask(WeShopCommentListView view) {
        this.view = view;
    }
}
