package unnamed;

import android.view.View;

import cn.ralrotra.client2967037.main;

final class ResultClickListener implements View.OnClickListener {
    private ResultListAdapter adapter;
    private ActionItem item;

    ResultClickListener(ResultListAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Type 260 opens with account only after DensityUtil.isNetworkAvailable passes, sending "1"
        // if the account is hidden and "0" otherwise. Type 250 and every other type open directly.
        if (item.type != 250 && item.type != 260) {
            ActionLauncher.open(adapter.context, item, null);
        } else if (item.type == 260) {
            if (DensityUtil.isNetworkAvailable(adapter.context)) {
                if (main.getContent(adapter.activity).hideAccount)
                    ActionLauncher.openWithAccount(adapter.activity, item, "1", null, null);
                else
                    ActionLauncher.openWithAccount(adapter.activity, item, "0", null, null);
            }
        } else {
            ActionLauncher.open(adapter.context, item, null);
        }
    }
}
