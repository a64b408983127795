// Stands in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiSearch (a remote search): searchInCity
// looks the keyword up in the places StandInPlaces holds, in the city sent, a page of 10 at a time (NO_ERROR
// with the places; AMBIGUOUS_KEYWORD with the cities that have them when that city has none; else
// RESULT_NOT_FOUND); searchPoiDetail finds a place by its uid. Each answer reaches the listener on the main thread.
package com.baidu.mapapi.search.poi;

import java.util.ArrayList;
import java.util.List;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StandInPlaces;

public class PoiSearch {
	static final int PAGE_CAPACITY = 10;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetPoiSearchResultListener listener;

	private PoiSearch() {
	}

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public boolean searchInCity(PoiCitySearchOption option) {
		final PoiResult result = new PoiResult();
		List<PoiInfo> found = StandInPlaces.find(option.keyword, option.city);
		List<String> elsewhere = StandInPlaces.citiesOf(option.keyword);
		int from = option.pageNum * PAGE_CAPACITY;
		if (from < found.size()) {
			result.error = SearchResult.ERRORNO.NO_ERROR;
			result.allPoi = new ArrayList<PoiInfo>(found.subList(from, Math.min(found.size(), from + PAGE_CAPACITY)));
		} else if (found.isEmpty() && !elsewhere.isEmpty()) {
			result.error = SearchResult.ERRORNO.AMBIGUOUS_KEYWORD;
			result.suggestCityList = new ArrayList<CityInfo>();
			for (String name : elsewhere) {
				CityInfo city = new CityInfo();
				city.city = name;
				result.suggestCityList.add(city);
			}
		} else {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetPoiResult(result);
				}
			}
		});
		return true;
	}

	public boolean searchPoiDetail(PoiDetailSearchOption option) {
		final PoiDetailResult result = new PoiDetailResult();
		PoiInfo poi = StandInPlaces.byUid(option.poiUid);
		if (poi != null) {
			result.error = SearchResult.ERRORNO.NO_ERROR;
			result.name = poi.name;
			result.address = poi.address;
		} else {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetPoiDetailResult(result);
				}
			}
		});
		return true;
	}

	/**
	 * Only drops the listener, so an answer already posted is not delivered; the SDK's destroy
	 * also releases the search object.
	 */
	public void destroy() {
		listener = null;
	}
}
