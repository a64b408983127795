// Stands in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiResult (the stand-in search finds
// nothing, so the lists are null, as the SDK's are then).
package com.baidu.mapapi.search.poi;

import java.util.List;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiResult extends SearchResult {
	List<PoiInfo> allPoi;
	List<CityInfo> suggestCityList;

	public List<PoiInfo> getAllPoi() {
		return allPoi;
	}

	public List<CityInfo> getSuggestCityList() {
		return suggestCityList;
	}
}
