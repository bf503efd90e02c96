/*
 * Applies a loaded personal center result as a flat list of cards, which groupCards regroups and
 * CardAdapter displays. It dismisses the progress dialog and passes the result to handleResult. It
 * then takes one of three paths by page number, refresh state and whether an adapter exists.
 * Finally it shows either the list or the empty view, depending on whether any cards are held.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopPersonalCenterView;

final class PersonalCenterRefreshRunnable implements Runnable {
	private HomePageResult result;
	private PersonalCenterLoadTask loader;

	PersonalCenterRefreshRunnable(PersonalCenterLoadTask loader,
			HomePageResult result) {
		this.loader = loader;
		this.result = result;
	}

	public final void run() {
		int i = 0;
		WeShopPersonalCenterView.getProgressDialog(this.loader.view).dismiss();
		WeShopPersonalCenterView.handleResult(this.loader.view, this.result);
		// Later pages append only the first card of each feed item, then regroup all held cards
		// and refresh the existing adapter in place.
		if (WeShopPersonalCenterView.getCurrentPage(this.loader.view) > 1) {
			for (i = 0; i < this.result.items.size(); i++) {
				WeShopPersonalCenterView.getItems(this.loader.view).add(((FeedItem) this.result.items.get(i)).cardList.cards.get(0));
			}
			WeShopPersonalCenterView.setCardPairs(this.loader.view, WeShopPersonalCenterView.groupCards(this.loader.view, 
					WeShopPersonalCenterView.getItems(this.loader.view)));
			WeShopPersonalCenterView.getCardAdapter(this.loader.view).notifyDataSetChanged();
		} else {
			// A first page that is not a refresh, or that has no adapter yet, appends every card
			// of every item and installs a new CardAdapter over the regrouped cards.
			if ((!WeShopPersonalCenterView.isRefreshing(this.loader.view)) || (WeShopPersonalCenterView.getCardAdapter(this.loader.view) == null)) {
				for (i = 0; i < this.result.items.size(); i++) {
					for (int j = 0; j < ((FeedItem) this.result.items.get(i)).cardList.cards.size(); j++) {
						WeShopPersonalCenterView.getItems(this.loader.view).add(((FeedItem) this.result.items.get(i)).cardList.cards.get(j));
					}
				}
				WeShopPersonalCenterView.setCardPairs(this.loader.view, WeShopPersonalCenterView.groupCards(this.loader.view, WeShopPersonalCenterView.getItems(this.loader.view)));
				WeShopPersonalCenterView.setCardAdapter(this.loader.view, new CardAdapter(this.loader.view, 
						WeShopPersonalCenterView.getActivity(this.loader.view), WeShopPersonalCenterView.getCardPairs(this.loader.view)));
				WeShopPersonalCenterView.getListView(this.loader.view).setAdapter(WeShopPersonalCenterView.getCardAdapter(this.loader.view));
			} else {
				// A refresh with an adapter clears the old cards first, so it replaces the list
				// instead of extending it. It then swaps the adapter's items and clears the
				// refreshing flag.
				WeShopPersonalCenterView.getItems(this.loader.view).clear();
				for (i = 0; i < this.result.items.size(); i++) {
					for (int j = 0; j < ((FeedItem) this.result.items.get(i)).cardList.cards.size(); j++) {
						WeShopPersonalCenterView.getItems(this.loader.view).add(((FeedItem) this.result.items.get(i)).cardList.cards.get(j));
					}
				}
				WeShopPersonalCenterView.setCardPairs(this.loader.view,WeShopPersonalCenterView.groupCards(this.loader.view, WeShopPersonalCenterView.getItems(this.loader.view)));
				WeShopPersonalCenterView.getCardAdapter(this.loader.view).items = WeShopPersonalCenterView.getCardPairs(this.loader.view);
				WeShopPersonalCenterView.getCardAdapter(this.loader.view).notifyDataSetChanged();
				WeShopPersonalCenterView.setRefreshing(this.loader.view, false);
			}
		}
		// E.g. a first page with two feed items holding 2 and 3 cards leaves 5 cards, so the list
		// shows; with zero cards the empty view shows.
		if (WeShopPersonalCenterView.getItems(this.loader.view).size() > 0) {
			WeShopPersonalCenterView.getListView(this.loader.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(this.loader.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getEmptyView(this.loader.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(this.loader.view).setVisibility(View.GONE);
		}
	}
}
