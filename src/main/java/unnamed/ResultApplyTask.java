/*
 * Applies one page of home page results to the personal center. It records the paging state,
 * dismisses the progress dialog and passes the result to handleResult. It then either appends the
 * page or replaces the item list, and finally toggles the load-more and empty views based on the
 * total item count.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

final class ResultApplyTask implements Runnable {
    private PersonalCenterLoadMoreTask holder;
    private HomePageResult result;

    ResultApplyTask(final PersonalCenterLoadMoreTask task, final HomePageResult result) {
        this.holder = task;
        this.result = result;

    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.setCurrentPage(this.holder.view, this.result.paging.currentPage);
        WeShopPersonalCenterView.setPageCount(this.holder.view, this.result.paging.pageCount);
        // hasMore is true whenever the current page differs from the page count. For example, page
        // 2 of 5 gives true and page 5 of 5 gives false.
        if (WeShopPersonalCenterView.getCurrentPage(this.holder.view)
                != WeShopPersonalCenterView.getPageCount(this.holder.view)) {
            WeShopPersonalCenterView.getLoadMoreView(this.holder.view).hasMore = true;
        } else {
            WeShopPersonalCenterView.getLoadMoreView(this.holder.view).hasMore = false;
        }
        WeShopPersonalCenterView.getProgressDialog(this.holder.view).dismiss();
        WeShopPersonalCenterView.handleResult(this.holder.view, this.result);
        // Pages after the first are appended to the accumulated items. The card pairs are then
        // rebuilt from the whole list, not just the new page, before the adapter receives the new
        // list.
        if (WeShopPersonalCenterView.getCurrentPage(this.holder.view) > 1) {
            WeShopPersonalCenterView.getItems(this.holder.view).addAll(this.result.items);
            WeShopPersonalCenterView.setCardPairs(this.holder.view,
                    WeShopPersonalCenterView.groupCards(this.holder.view,
                            WeShopPersonalCenterView.getItems(this.holder.view)));
            WeShopPersonalCenterView.getCardAdapter(this.holder.view).items
                    = WeShopPersonalCenterView.getCardPairs(this.holder.view);
            WeShopPersonalCenterView.getCardAdapter(this.holder.view).notifyDataSetChanged();
        } else {
            // A first page replaces the items. The adapter is regrouped and refreshed only when a
            // refresh is in progress and the adapter exists, and in that case the refreshing flag
            // is cleared.
            WeShopPersonalCenterView.setItems(this.holder.view, this.result.items);
            if (WeShopPersonalCenterView.isRefreshing(this.holder.view)
                    && WeShopPersonalCenterView.getCardAdapter(this.holder.view) != null) {
                WeShopPersonalCenterView.setRefreshing(this.holder.view, false);
                WeShopPersonalCenterView.setCardPairs(this.holder.view,
                        WeShopPersonalCenterView.groupCards(this.holder.view, this.result.items));
                WeShopPersonalCenterView.getCardAdapter(this.holder.view).items
                        = WeShopPersonalCenterView.getCardPairs(this.holder.view);
                WeShopPersonalCenterView.getCardAdapter(this.holder.view).notifyDataSetChanged();
            }
        }
        // A non-empty feed shows the load-more footer and hides the empty view. An empty feed does
        // the reverse.
        if (WeShopPersonalCenterView.getItems(this.holder.view).size() > 0) {
            WeShopPersonalCenterView.getLoadMoreView(this.holder.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getEmptyView(this.holder.view).setVisibility(View.GONE);
            return;
        }
        WeShopPersonalCenterView.getEmptyView(this.holder.view).setVisibility(View.VISIBLE);
        WeShopPersonalCenterView.getLoadMoreView(this.holder.view).setVisibility(View.GONE);
    }
}
