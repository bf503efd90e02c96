/*
 * Two package-visible view fields and nothing else; the constructor ignores the adapter it is
 * given.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the icon and title of one row of the viewer's action list.
 */
final class ViewerViewHolder
{
    ImageView icon;
    TextView title;

    ViewerViewHolder(ViewerListAdapter adapter)
    {
    }
}
