/*
 * Drives AddAddressActivity's address list from the edited text, acting only once an edit is
 * complete.
 */
package com.hr.activity.personal.nailart;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches service addresses for the text typed into server_adr; each new text starts again at
 * the first page with an empty result list.
 */
class ServerAddressWatcher implements TextWatcher {
	final AddAddressActivity activity;

	ServerAddressWatcher(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The list and page are reset before either call so results never mix with those of the
		// old text; empty text reloads through loadData instead of searching.
		activity.poiList.clear();
		activity.pageNum = 0;
		if (s.length() > 0) {
			activity.searchPoi();
		} else {
			activity.loadData();
		}
	}
}
