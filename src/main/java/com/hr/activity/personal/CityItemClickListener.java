/*
 * Applies a tapped city: it shows a toast, saves the city's name, province id and city id to
 * preferences, then returns result 200 to the caller and leaves the screen.
 */
package com.hr.activity.personal;

import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.City;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final LocationCityActivity activity;

    CityItemClickListener(LocationCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0) {
            // Row positions run one ahead of adapter indices, so row 1 maps to adapter item 0.
            City city = (City) this.activity.cityAdapter.getItem(position - 1);
            AppUtils.showToast(this.activity.context, "切换城市为" + city.getCityName());
            PrefsUtil.put("personnallocationcity", city.getCityName());
            PrefsUtil.put("personnal_provinceid", Integer.valueOf(city.getProvinceid()));
            PrefsUtil.put("personnal_cityid", Integer.valueOf(city.getHid()));
            this.activity.setResult(200);
            this.activity.goBack();
        }
    }
}
