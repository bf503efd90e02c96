/*
 * Receives location fixes for the main activity and uses them to start loading. Each fix is stored
 * on the activity and written to ServerConfig.coordinates as "latitude,longitude". While the
 * activity has no page yet, a network fix unregisters this listener, and if no load is running the
 * startup runnable is started on a new thread. A disabled provider starts the same load under the
 * same conditions, so startup does not wait for a fix.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.ralrotra.client2967037.main;

/** 
 * 自定义一个LocationListener接口 
*
 */  
public final class LocationHandler implements LocationListener{
	/**
	 * Activity对象
	 */
	private main activity;
	
	/**
	 * 构造方法
	 * @param main Activity对象
	 */
	public LocationHandler(main main) {
		this.activity = main;
	}
	
    @Override  
    public void onLocationChanged(Location location){
        //当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发  
        main.setLocation(activity, location);
		// For example, latitude 10.5 and longitude 20.25 give "10.5,20.25".
		ServerConfig.coordinates = main.getLastLocation(activity).getLatitude() + ","
				+ main.getLastLocation(activity).getLongitude();

		if (main.getPage(activity) == null) {
			ApiClient.log("locationManager.removeUpdates");
			
			// Only fixes from the network provider unregister this listener; fixes from other
			// providers keep it registered.
			if(LocationManager.NETWORK_PROVIDER.equals(location.getProvider())){
				main.getLocationManager(activity).removeUpdates(this);
			}
			
			if (!main.isLoading(activity)) {
				ApiClient.log("loadContent 3");
				// Loading is set before the thread starts, so a second fix arriving meanwhile
				// cannot start another startup load.
				main.setLoading(activity, true);
				(new Thread(main.getStartUpRunnable(activity))).start();
			}
		}
    }  
    @Override  
    public void onStatusChanged(String provider, int status, Bundle extras){  
        //Provider的转态在可用、暂时不可用和无服务三个状态直接切换时触发此函数  
        switch(status){  
            case LocationProvider.AVAILABLE:   
                ApiClient.log("GPS","当前GPS状态为可见状态");  
                break;  
            case LocationProvider.OUT_OF_SERVICE:   
            	ApiClient.log("GPS","当前GPS状态为服务区外状态");  
                break;  
            case LocationProvider.TEMPORARILY_UNAVAILABLE:   
            	ApiClient.log("GPS", "当前GPS状态为暂停服务状态");  
                break;  
        }  
          
    }  
   
    @Override  
    public void onProviderEnabled(String provider){  
          
        //Provider被enable时触发此函数，比如GPS被打开  
    }  
   
    @Override  
    public void onProviderDisabled(String provider){  
        //Provider被disable时触发此函数，比如GPS被关闭  
    	if (main.getPage(activity) == null && !main.isLoading(activity)) {
			// As in onLocationChanged, the flag is set first so that only one startup thread is
			// started.
			main.setLoading(activity, true);
			(new Thread(main.getStartUpRunnable(activity))).start();
		}  
        
    }  
  
  
}
