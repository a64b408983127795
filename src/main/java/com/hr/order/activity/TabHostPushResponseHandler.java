/*
 * Receives the reply after TabHostActivity registers its push token. It only logs the raw
 * response, plus a success line when code is "0". Failures are ignored, so the app carries on
 * unchanged either way.
 */
package com.hr.order.activity;

import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class TabHostPushResponseHandler extends JsonHttpResponseHandler
{
    final TabHostActivity activity;

    TabHostPushResponseHandler(TabHostActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response)
    {
        Logger.logTestInfo("TAG", response.toString());
        if (response.optString("code").equals("0"))
            Logger.logTestInfo("TAG", "push token suss");
    }

    @Override
    public void onFailure(Throwable error, String content)
    {
    }
}
