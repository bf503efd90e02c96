/*
 * Baidu map SDK general listener that logs its network and permission callbacks and shows a
 * network-error toast through the application context.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2967037.MyApplication;
import cn.ralrotra.client2967037.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {
    @Override
    public final void onGetNetworkState(final int iError) {
        LogUtil.debug("MyGeneralListener", "onGetNetworkState error is " + iError);
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.main_network_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGetPermissionState(final int iError) {
        LogUtil.debug("MyGeneralListener", "onGetPermissionState error is " + iError);

        // An iError of 0 is handled as a failed key check: it shows the toast and sets mapKeyValid
        // to false. Any other code is only logged.
        if (iError == 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.main_network_error), Toast.LENGTH_LONG).show();
            MyApplication.instance.mapKeyValid = false;
        }
    }
}
