/*
 * Keeps the plate field in upper case: after each change it rewrites the text upper-cased and
 * moves the cursor to the end.
 */
package com.hr.activity.personal.washcar;

import android.text.Editable;
import android.text.TextWatcher;

class UpperCaseTextWatcher implements TextWatcher {
	final EditCarInfoActivity activity;

	UpperCaseTextWatcher(EditCarInfoActivity work) {
		activity = work;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Removed first so that setText does not call this watcher again and loop without end.
		activity.plateEdit.removeTextChangedListener(this);
		activity.plateEdit.setText(s.toString().toUpperCase());
		activity.plateEdit.setSelection(s.toString().length());
		activity.plateEdit.addTextChangedListener(this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
