/*
 * Shows the favourites in a ListView with a "loading" footer line, built on CListGalleryView. It
 * does not fetch on its own: `load` hands it a first page through showFirstPage.
 * ListScrollListener then asks for later pages as the user scrolls, using `lastFirstItem` and the
 * footer through the accessors.
 */
package cn.ralrotra.client2967037.view;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import unnamed.ActionItem;
import unnamed.GalleryState;
import unnamed.ListScrollListener;

/**
 * The user's favourites as a list, starting with the first page that was loaded for it; the next
 * page loads when the user scrolls to the end.
 */
public class CListView extends CListGalleryView {

    /**
     * -1 until the scroll listener records a first visible row.
     */
    private int lastFirstItem = -1;

    public CListView(Context context) {
        // Uses the protected constructor, so no dialog or fetch starts here. The context must be a
        // BaseActivity, or the cast throws.
        super((BaseActivity) context, "/weshop/item/WsItemFavList", "", new ListView(context));
        ((ListView) getAdapterView(this)).setOnScrollListener(new ListScrollListener(this));
        TextView loadingText = new TextView(context);
        loadingText.setText(R.string.loading);
        // Starts hidden. The parent's setLoading hides it again whenever loading ends.
        loadingText.setVisibility(GONE);
        footerView = loadingText;
        addView(footerView);
    }

    public void load(BaseActivity activity, ActionItem item, GalleryState state) {
        // The query is the action parameter with a leading "&"; for example "id=5" becomes
        // "&id=5".
        showFirstPage("&" + item.actionParam, state);
    }

    public static int getLastFirstItem(CListView view) {
        return view.lastFirstItem;
    }

    public static void setLastFirstItem(CListView view, int lastFirstItem) {
        view.lastFirstItem = lastFirstItem;
    }

    public static View getFooterView(CListView view) {
        return view.footerView;
    }
}
