/*
 * Copies the latest version, the download URL and, when present, the force-update flag from the
 * versioninfo response onto the More activity, then sends what 122 so DownloadProgressHandler runs
 * checkUpdate.
 */
package com.hr.order.activity;

import android.os.Message;

import org.json.JSONObject;

import com.loopj.android.http.JsonHttpResponseHandler;

class VersionInfoCallback extends JsonHttpResponseHandler {
    final MoreActivity activity;
    final Message message;

    VersionInfoCallback(MoreActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject versionInfo = response.optJSONObject("versioninfo");
        this.activity.latestVersion = versionInfo.optString("apkversion");
        this.activity.currentUrl = versionInfo.optString("updateurl");
        if (versionInfo.has("forceupdate")) {
            // parseBoolean gives true only for "true" in any letter case; when the key is absent
            // forceUpdate keeps its previous value.
            this.activity.forceUpdate = Boolean.parseBoolean(versionInfo.optString("forceupdate"));
        }

        this.message.what = 122;
        this.activity.handler.sendMessage(this.message);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        this.message.what = 14;
    }

    @Override
    public void onFailure(Throwable error, JSONObject response) {
        this.message.what = 14;
        super.onFailure(error, response);
    }
}
