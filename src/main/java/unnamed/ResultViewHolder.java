/*
 * Plain holder of one result row's three views; the constructor keeps nothing from the adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ResultViewHolder {
    ImageView icon;
    TextView title;
    TextView messageNum;

    ResultViewHolder(ResultListAdapter adapter) {
    }
}
