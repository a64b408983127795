/*
 * Turns every non-empty edit of the input into a suggestion request on the activity's
 * suggestionSearch. Only onTextChanged does any work.
 */
package com.hr.activity.personal.washcar;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.hr.util.PrefsUtil;

/**
 * Asks for place suggestions while the user types; the results fill the input's drop-down in
 * EditCarParkPlaceActivity.onGetSuggestionResult.
 */
class ParkPlaceTextWatcher implements TextWatcher {
	final EditCarParkPlaceActivity activity;

	ParkPlaceTextWatcher(EditCarParkPlaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Emptying the field sends no request. Every other change sends the whole current text as
		// the keyword.
		if (s.length() > 0) {
			// Same city as searchPoi: the "changecity" preference.
			activity.suggestionSearch.requestSuggestion(new SuggestionSearchOption()
					.keyword(s.toString()).city(PrefsUtil.getString2("changecity", "")));
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
