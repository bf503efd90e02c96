/*
 * Adds nothing to SimpleAdapter: the constructor passes everything on, so from and to pair map
 * keys with view ids by position, the value under from[i] filling the view to[i].
 */
package unnamed;

import java.util.List;
import java.util.Map;

import android.content.Context;
import android.widget.SimpleAdapter;

/**
 * Rows that bind the values of maps to the views of a row layout.
 */
public final class SimpleListAdapter extends SimpleAdapter {

    public SimpleListAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
    }
}
