// Stands in for the Baidu search SDK's com.baidu.mapapi.search.sug.SuggestionSearch (a remote search): a
// request suggests the names of the places StandInPlaces holds in the city sent whose name or address holds
// the keyword (NO_ERROR), or none (RESULT_NOT_FOUND, no suggestion list), through the listener on the main thread.
package com.baidu.mapapi.search.sug;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StandInPlaces;

public class SuggestionSearch {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetSuggestionResultListener listener;

	private SuggestionSearch() {
	}

	public static SuggestionSearch newInstance() {
		return new SuggestionSearch();
	}

	public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
		this.listener = listener;
	}

	public boolean requestSuggestion(SuggestionSearchOption option) {
		final SuggestionResult result = new SuggestionResult();
		result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		for (PoiInfo poi : StandInPlaces.find(option.keyword, option.city)) {
			if (result.allSuggestions == null) {
				result.error = SearchResult.ERRORNO.NO_ERROR;
				result.allSuggestions = new ArrayList<SuggestionResult.SuggestionInfo>();
			}
			SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
			// Only key is filled; the SDK's suggestions also carry city, district and uid.
			info.key = poi.name;
			result.allSuggestions.add(info);
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetSuggestionResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
