/*
 * Runnable that checks the server for an app update and passes the outcome to the activity's
 * handler. It fetches XML from the Update page, using a URL built from ServerConfig, and parses it
 * into UpdateInfo. It then posts one of three runnables: the formatted details with the download
 * URL on success, the parsed info when the server reports failure, or any exception thrown along
 * the way.
 */
package unnamed;

import cn.ralrotra.client2967037.R;

final class UpdateCheckTask implements Runnable {
    final CheckUpdateClickListener owner;

    UpdateCheckTask(CheckUpdateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            final String url = ServerConfig.getBaseUrl(this.owner.adapter.activity, "") + "/utility/Update." + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(this.owner.adapter.activity);
            final String xml = HttpUtil.getText(this.owner.adapter.activity, url, 0, true, true);
            final UpdateInfo ui = new UpdateInfo(xml);

            if (ui.status.success) {
                // Builds three lines, each a label, a full-width colon and a value. The version
                // shown comes from the local app_version string, while the size and time come from
                // the server.
                final String updateText = this.owner.adapter.activity.getString(R.string.common_version) + "：" + this.owner.adapter.activity.getString(R.string.app_version) + "\n" + this.owner.adapter.activity.getString(R.string.common_appsize) + "：" + ui.appSize + "\n" + this.owner.adapter.activity.getString(R.string.common_updatetime) + "：" + ui.updateTime;
                final String updateUrl = ui.downloadUrl;

                this.owner.adapter.activity.handler.post(new UpdateResultRunnable(this, updateText, updateUrl));
            } else {
                this.owner.adapter.activity.handler.post(new UpdateFailedRunnable(this, ui));
            }
        } catch (Exception e) {
            // Network, parse and formatting errors all end here, so the caller always gets exactly
            // one posted result.
            this.owner.adapter.activity.handler.post(new UpdateErrorRunnable(this, e));
        }
    }
}
