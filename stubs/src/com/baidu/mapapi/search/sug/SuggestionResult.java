// Stands in for the Baidu search SDK's com.baidu.mapapi.search.sug.SuggestionResult.
package com.baidu.mapapi.search.sug;

import java.util.List;

import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionResult extends SearchResult {
	List<SuggestionInfo> allSuggestions;

	public static class SuggestionInfo {
		public String key;
	}

	public List<SuggestionInfo> getAllSuggestions() {
		return allSuggestions;
	}
}
