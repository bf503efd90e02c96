/*
 * Wires the address management screen: the add button gets a click listener built around this
 * task, and the list view gets a new adapter that reads its rows from the view's address list.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopReceiverAddressMgtView;

public final class InitAddressListTask
  implements Runnable
{
  final WeShopReceiverAddressMgtView view;

  public InitAddressListTask(WeShopReceiverAddressMgtView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressMgtView.getAddButton(this.view).setOnClickListener(new AddAddressClickListener(this));
    AddressListAdapter adapter = new AddressListAdapter(this.view, WeShopReceiverAddressMgtView.getActivity(this.view));
    WeShopReceiverAddressMgtView.getListView(this.view).setAdapter(adapter);
  }
}
