/*
 * Hands a saved instance Bundle to the map view that CListMapView exposes statically, so the map
 * restores its own state.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2967037.view.CListMapView;

public class CListMapRestoreHelper {
	public CListMapRestoreHelper(CListMapView caller) {}
	
	public void restoreMap(Bundle savedInstance) {
		CListMapView.getMapView().onRestoreInstanceState(savedInstance);
	}
}
