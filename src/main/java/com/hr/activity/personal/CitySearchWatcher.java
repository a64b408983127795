/*
 * Re-filters the activity's city list on every text change, passing the whole current text, which
 * is an empty string once the field is cleared.
 */
package com.hr.activity.personal;

import android.text.Editable;
import android.text.TextWatcher;

class CitySearchWatcher implements TextWatcher {
    final LocationCityActivity activity;

    CitySearchWatcher(LocationCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.filterCities(s.toString());
    }
}
