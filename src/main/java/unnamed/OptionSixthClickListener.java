/*
 * Click listener for code 6: the constructor drops its adapter and onClick does nothing, so a tap
 * has no effect.
 */
package unnamed;

import android.view.View;

/**
 * Action code 6. No row of the option list has this code, and nothing tells what it opened.
 */
final class OptionSixthClickListener implements View.OnClickListener {

    OptionSixthClickListener(OptionListAdapter adapter) {
    }

    @Override
    public final void onClick(View v) {
    }
}
