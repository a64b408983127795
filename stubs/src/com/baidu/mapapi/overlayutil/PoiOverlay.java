// Stands in for com.baidu.mapapi.overlayutil.PoiOverlay (from the Baidu map SDK's sample code): adds a
// marker per found place to the map, and a click on one of them calls onPoiClick with its index.
package com.baidu.mapapi.overlayutil;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

public class PoiOverlay implements BaiduMap.OnMarkerClickListener {
	private final BaiduMap baiduMap;
	private final List<Overlay> markers = new ArrayList<Overlay>();
	private PoiResult poiResult;

	public PoiOverlay(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	public void setData(PoiResult poiResult) {
		this.poiResult = poiResult;
	}

	public PoiResult getPoiResult() {
		return poiResult;
	}

	public void addToMap() {
		if (poiResult == null || poiResult.getAllPoi() == null) {
			return;
		}
		List<PoiInfo> pois = poiResult.getAllPoi();
		for (int i = 0; i < pois.size(); i++) {
			if (pois.get(i).location != null) {
				markers.add(baiduMap.addOverlay(new MarkerOptions().position(pois.get(i).location).zIndex(i)));
			}
		}
	}

	/**
	 * Leaves the map as it is, where the SDK sample zooms to span all the markers.
	 */
	public void zoomToSpan() {
	}

	public boolean onPoiClick(int index) {
		return false;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		return markers.contains(marker) && onPoiClick(marker.getZIndex());
	}
}
