/*
 * Click handler that opens LocalSettingsActivity from the option list's activity, starting the
 * settings screen on each click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.LocalSettingsActivity;

final class OpenLocalSettingsListener implements View.OnClickListener {
    private OptionListAdapter adapter;

    OpenLocalSettingsListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.activity, LocalSettingsActivity.class);
        this.adapter.activity.startActivity(intent);
    }
}
