/*
 * Opens OptionListActivity from the adapter's activity, passing isExtends and the content's
 * hideAccount flag as HideAccount. It uses startActivity, so no result comes back. It serves as
 * the click handler of the options row in ResultListAdapter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2967037.OptionListActivity;
import cn.ralrotra.client2967037.main;

final class OptionClickListener implements View.OnClickListener {
    private ResultListAdapter adapter;

    OptionClickListener(ResultListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        Intent reg = new Intent(adapter.activity, OptionListActivity.class);
        reg.putExtra("isExtends", true);
        reg.putExtra("HideAccount", main.getContent(adapter.activity).hideAccount);
        adapter.activity.startActivity(reg);
    }
}
