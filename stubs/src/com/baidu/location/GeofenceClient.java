// Stands in for the Baidu location SDK's com.baidu.location.GeofenceClient (device geofencing): only created.
package com.baidu.location;

import android.content.Context;

public class GeofenceClient {
	public GeofenceClient(Context context) {
	}
}
