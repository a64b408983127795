/*
 * Receives Baidu map POI search results for AddAddressActivity. Found POIs are appended to
 * poiList, while no-result and ambiguous-keyword cases show a toast. Those three paths then call
 * loadData, and other error codes return without it. Detail results only show a toast with the
 * name and address.
 */
package com.hr.activity.personal.nailart;

import android.widget.Toast;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;

/**
 * 
 * POI monitor
 *
 */
class PoiSearchListener implements OnGetPoiSearchResultListener {

    final AddAddressActivity activity;

    PoiSearchListener(AddAddressActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
	// A null result is treated like not found, so loadData still runs.
	if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
	    String toastString = "未找到结果";
	    Toast.makeText(activity, toastString, Toast.LENGTH_LONG).show();
	    activity.loadData();
	    return;
	}
	if (result.error == SearchResult.ERRORNO.NO_ERROR) {
	    // Results are added to whatever poiList already holds rather than replacing it.
	    activity.poiList.addAll(result.getAllPoi());
	    activity.loadData();
	    return;
	}
	if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
	    String strInfo = "在";
	    // Each city gets a trailing comma, e.g. cities A and B give 在A,B,找到结果.
	    for (CityInfo cityInfo : result.getSuggestCityList()) {
		strInfo += cityInfo.city;
		strInfo += ",";
	    }
	    strInfo += "找到结果";
	    Toast.makeText(activity, strInfo, Toast.LENGTH_LONG).show();
	    activity.loadData();
	    return;
	}
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
	if (result.error != SearchResult.ERRORNO.NO_ERROR) {
	    Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
	} else {
	    Toast.makeText(activity, result.getName() + ": " + result.getAddress(), Toast.LENGTH_SHORT).show();
	}
    }
}
