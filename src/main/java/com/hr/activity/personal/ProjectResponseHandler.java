/*
 * Deserializes the project response into an IndustryModel on the activity and copies its service
 * phone into selectedValue. Both failure callbacks do nothing, so earlier state stays as it was.
 */
package com.hr.activity.personal;

import com.hr.image.IndustryModel;
import com.hr.util.AppUtils;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class ProjectResponseHandler extends JsonHttpResponseHandler {
    final ProjectActivity activity;

    ProjectResponseHandler(ProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }

    @Override
    public void onFailure(Throwable error, JSONObject response) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logTestInfo("ProjectActivity", response.toString());
        this.activity.contentFragment = ((IndustryModel) JsonUtils.deserializeAsObject(response.toString(), IndustryModel.class));
        // When the model is null, selectedValue keeps its previous value.
        if (this.activity.contentFragment != null) {
            this.activity.selectedValue = this.activity.contentFragment.data.getPersonalTailorServicePhone();
            // Hide the button when the app mode is set and no service phone is configured
            if ((this.activity.selectedValue != null)
                    && ((AppUtils.getAppMode() != 0) & (this.activity.selectedValue.length() <= 0))) {
                // A null phone leaves the button as it is; only a non-null empty phone in a
                // nonzero app mode hides it.
                this.activity.leftButton.setVisibility(8);
            }
        }
    }
}
