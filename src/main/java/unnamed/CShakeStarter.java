/*
 * Starts the shaker that CShakeView supplies for the view given at construction.
 */
package unnamed;

import cn.ralrotra.client2967037.view.CShakeView;

public class CShakeStarter {
	public final CShakeView view;
	
	public CShakeStarter(CShakeView view) {
		this.view = view;
	}
	
	public void shake() {
		CShakeView.getShaker(view).start();
	}
}
