/*
 * Backs the receiver address list with rows read from the management view's address list on each
 * call, so count, items and rows follow whichever list that view holds at the time. Rows are
 * inflated once and their child views are cached in a holder kept as the row's tag, which recycled
 * rows reuse. Each bind shows the default tag only for the default address and attaches fresh
 * listeners that carry the row position, one returning the address as the selection and one for
 * its details button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.view.WeShopReceiverAddressMgtView;

public final class AddressListAdapter extends BaseAdapter
{
  /**
   * Also read by the select listener, which sets the result on this activity and finishes it.
   */
  BaseActivity activity;
  private LayoutInflater inflater;
  final WeShopReceiverAddressMgtView view;

  public AddressListAdapter(WeShopReceiverAddressMgtView view, BaseActivity activity)
  {
    this.view = view;
    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);
  }

  @Override
  public final int getCount()
  {
    // Read through the view on each call rather than cached here, so a list replaced on the view
    // is what the adapter reports next.
    return WeShopReceiverAddressMgtView.getAddressList(this.view).receivers.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return WeShopReceiverAddressMgtView.getAddressList(this.view).receivers.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ReceiverAddressViewHolder holder;
    // Only a newly inflated row looks up its child views; a recycled row takes the holder that
    // setTag stored on it below.
    if (convertView == null)
    {
      // Inflated with a null parent, so the layout's root layout params are not applied from the
      // list.
      convertView = this.inflater.inflate(2130903155, null);
      holder = new ReceiverAddressViewHolder(this.view);
      holder.useButton = convertView.findViewById(2131362223);
      holder.detailsButton = convertView.findViewById(2131362224);
      holder.fullAddressView = convertView.findViewById(2131362227);
      holder.receiverNameView = convertView.findViewById(2131362225);
      holder.tagView = convertView.findViewById(2131362215);
      convertView.setTag(holder);
    }
    else
    {
      holder = (ReceiverAddressViewHolder)convertView.getTag();
    }
    ReceiverInfo info = (ReceiverInfo)WeShopReceiverAddressMgtView.getAddressList(this.view).receivers.get(position);
    // GONE rather than INVISIBLE, so a non-default row keeps no space for the tag; both branches
    // are needed because a recycled row may still show the tag from the address it showed before.
    if (info.isDefault)
      holder.tagView.setVisibility(View.VISIBLE);
    else
      holder.tagView.setVisibility(View.GONE);
    holder.fullAddressView.setText(info.fullAddress);
    holder.receiverNameView.setText(info.receiverName);
    // Listeners are replaced on every bind so a recycled row's buttons act on the position it now
    // shows, not the one it was first built for.
    holder.useButton.setOnClickListener(new SelectAddressClickListener(this, position));
    holder.detailsButton.setOnClickListener(new ReceiverAddressClickListener(this, position));
    return convertView;
  }
}
