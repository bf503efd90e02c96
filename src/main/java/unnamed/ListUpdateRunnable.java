/*
 * Runs on the detail page's handler after PageLoadRunnable has stored a successful page result,
 * and appends that page to one of two list adapters chosen by the view's mode. Mode 1 uses the
 * first adapter and page counter, and mode 2 uses the second; any other mode changes no list. The
 * last row is treated as the load-more placeholder and replaced: the new items are added, then a
 * fresh placeholder only when another page exists. The progress dialog is dismissed in every case.
 */
package unnamed;

import cn.ralrotra.client2967037.R;
import cn.ralrotra.client2967037.view.WeiboDetailPageView;

import java.util.Iterator;

final class ListUpdateRunnable implements Runnable {
    private PageLoadRunnable loader;

    ListUpdateRunnable(PageLoadRunnable demoRunnable) {
        this.loader = demoRunnable;
    }

    @Override
    public final void run() {
        switch (WeiboDetailPageView.getMode(this.loader.view)) {
            case 1:
                // An empty page leaves the list untouched, including its trailing placeholder.
                if (WeiboDetailPageView.getResultHolder(this.loader.view).body.pageData.items.size() > 0) {
                    try {
                        // Removes the last row, which is the load-more entry added with the
                        // previous page. On an empty adapter the index is -1, and the exception is
                        // caught and printed below.
                        WeiboDetailPageView.getAdapter(this.loader.view).items.remove(WeiboDetailPageView.getAdapter(this.loader.view).getCount() - 1);
                        Iterator it = WeiboDetailPageView.getResultHolder(this.loader.view).body.pageData.items.iterator();
                        while (it.hasNext()) {
                            WeiboDetailPageView.getAdapter(this.loader.view).items.add((ListEntry) it.next());
                        }
                        if (WeiboDetailPageView.getResultHolder(this.loader.view).body.pageData.nextPage != null) {
                            WeiboDetailPageView.getAdapter(this.loader.view).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(this.loader.view).getString(R.string.more_btn_text)));
                            // The stored page becomes the loaded page number plus one. For
                            // example, after page 2 the next request asks for page 3.
                            WeiboDetailPageView.setFirstPage(this.loader.view, WeiboDetailPageView.getResultHolder(this.loader.view).paging.pageNo + 1);
                        }
                        WeiboDetailPageView.getAdapter(this.loader.view).notifyDataSetChanged();
                        // Both modes resize the same list view to fit its children, because the
                        // rows have changed.
                        this.loader.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.loader.view));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                if (WeiboDetailPageView.getResultHolder(this.loader.view).body.pageData.items.size() > 0) {
                    try {
                        WeiboDetailPageView.getSecondAdapter(this.loader.view).items.remove(WeiboDetailPageView.getSecondAdapter(this.loader.view).getCount() - 1);
                        Iterator it = WeiboDetailPageView.getResultHolder(this.loader.view).body.pageData.items.iterator();
                        while (it.hasNext()) {
                            WeiboDetailPageView.getSecondAdapter(this.loader.view).items.add((ListEntry) it.next());
                        }
                        if (WeiboDetailPageView.getResultHolder(this.loader.view).body.pageData.nextPage != null) {
                            WeiboDetailPageView.getSecondAdapter(this.loader.view).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(this.loader.view).getString(R.string.more_btn_text)));
                            WeiboDetailPageView.setSecondPage(this.loader.view, WeiboDetailPageView.getResultHolder(this.loader.view).paging.pageNo + 1);
                        }
                        WeiboDetailPageView.getSecondAdapter(this.loader.view).notifyDataSetChanged();
                        this.loader.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.loader.view));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
        // This sits after the switch, so the dialog closes whatever the mode or outcome.
        WeiboDetailPageView.getProgressDialog(this.loader.view).dismiss();
    }
}
