/*
 * Handles map place search results for the parking place picker. A result with no error is drawn
 * as a clickable marker overlay, zoomed to and added to poiResults; a not-found, null or ambiguous
 * result shows a toast. Each of these three outcomes then calls loadData.
 */
package com.hr.activity.personal.washcar;

import android.widget.Toast;

import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;

class ParkPlaceSearchListener implements OnGetPoiSearchResultListener {

	private final EditCarParkPlaceActivity activity;

	ParkPlaceSearchListener(EditCarParkPlaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		if (result == null
				|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			Toast.makeText(activity, "未找到结果", Toast.LENGTH_LONG).show();
			activity.loadData();
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// Old markers are cleared so that only this search is drawn.
			activity.baiduMap.clear();
			PoiOverlay overlay = activity.new PoiClickOverlay(activity.baiduMap);
			// The overlay is also the marker click listener, so taps on its markers reach
			// PoiClickOverlay.
			activity.baiduMap.setOnMarkerClickListener(overlay);
			overlay.setData(result);
			overlay.addToMap();
			overlay.zoomToSpan();
			// Results are appended, not replaced, so poiResults keeps growing across searches unless
			// cleared elsewhere.
			activity.poiResults.addAll(result.getAllPoi());
			activity.loadData();
			return;
		}
		// Error codes other than these three fall through with no toast and no loadData.
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

			// Lists the suggested cities, so X and Y give 在X,Y,找到结果 with the trailing comma kept.
			String strInfo = "在";
			for (CityInfo cityInfo : result.getSuggestCityList()) {
				strInfo += cityInfo.city;
				strInfo += ",";
			}
			strInfo += "找到结果";
			Toast.makeText(activity, strInfo, Toast.LENGTH_LONG).show();
			activity.loadData();
		}
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		// Detail results only show a toast: the name and address, or a not-found notice on any
		// error.
		if (result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(
					activity,
					result.getName() + ": " + result.getAddress(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
