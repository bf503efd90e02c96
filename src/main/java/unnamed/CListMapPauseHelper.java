/*
 * Pauses the map view that CListMapView holds statically.
 */
package unnamed;

import cn.ralrotra.client2967037.view.CListMapView;

public class CListMapPauseHelper {
	public CListMapPauseHelper(CListMapView view) {}
	
	public void pauseMap() {
		CListMapView.getMapView().onPause();
	}
}
