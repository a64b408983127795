package com.hr.activity.personal;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the city list on every keystroke; the before and after callbacks are left empty.
 */
class CitySearchWatcher implements TextWatcher {
    final LocationCityActivity activity;

    CitySearchWatcher(LocationCityActivity paramLocationCityActivity) {
        this.activity = paramLocationCityActivity;
    }

    @Override
    public void afterTextChanged(Editable paramEditable) {
    }

    @Override
    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        // An emptied field passes "", so the filter is also called with no text.
        this.activity.filterCities(paramCharSequence.toString());
    }
}
