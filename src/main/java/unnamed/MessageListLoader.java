/*
 * Adds the last-loaded page of messages to the message list view's list, then either refreshes the
 * current adapter or creates one. The footer is hidden first in every case. It reads the view's
 * last result, so that result must be set before this runs.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.view.WeShopMessageLastListView;

import java.util.Iterator;

public final class MessageListLoader implements Runnable
{
  private WeShopMessageLastListView listView;

  public MessageListLoader(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
    this.listView = paramWeShopMessageLastListView;
  }

  @Override
  public final void run()
  {
    WeShopMessageLastListView.getFooterView(this.listView).setVisibility(View.GONE);
    // An empty page leaves both the list and the adapter unchanged.
    if (WeShopMessageLastListView.getLastResult(this.listView).items.size() > 0)
    {
      Iterator localIterator = WeShopMessageLastListView.getLastResult(this.listView).items.iterator();
      while (localIterator.hasNext())
      {
        MessageItem localMessageItem = (MessageItem)localIterator.next();
        WeShopMessageLastListView.getMessageList(this.listView).add(localMessageItem);
      }
      // After page 1, the items went into the list that the adapter wraps, so notifying is enough.
      // On page 1 a new adapter is built over that list and set on the list view.
      if (WeShopMessageLastListView.getPageIndex(this.listView) > 1)
      {
        WeShopMessageLastListView.getMessageAdapter(this.listView).notifyDataSetChanged();
        return;
      }
      WeShopMessageLastListView.setMessageAdapter(this.listView, new MessageListAdapter(this.listView, WeShopMessageLastListView.getActivity(this.listView), WeShopMessageLastListView.getImageLoader(this.listView), WeShopMessageLastListView.getMessageList(this.listView)));
      WeShopMessageLastListView.getListView(this.listView).setAdapter(WeShopMessageLastListView.getMessageAdapter(this.listView));
    }
  }
}
