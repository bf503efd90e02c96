/*
 * Runs PhoneGap's init step and then registers the service name PhoneGapZhuiPlugin with the app
 * view's plugin manager, mapped to that plugin's fully qualified class name.
 */
package unnamed;

import cn.ralrotra.client2967037.PhoneGap;

final class PluginRegisterRunnable implements Runnable {
	private PhoneGapStarter starter;

	PluginRegisterRunnable(PhoneGapStarter starter) {
		this.starter = starter;
	}

	@Override
	public final void run() {
		PhoneGap.callInit(starter.phoneGap);
		PhoneGap.appViewOf(starter.phoneGap).pluginManager.addService(
				"PhoneGapZhuiPlugin", "cn.ralrotra.client2967037.PhoneGapZhuiPlugin");
	}
}
