// Stands in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiResult: allPoi holds the places found
// (NO_ERROR), suggestCityList the cities that have them when the searched city has none (AMBIGUOUS_KEYWORD);
// a list that does not apply is null, as the SDK's is.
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
