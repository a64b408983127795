package com.hr.order.activity;

import com.hr.util.Logger;

import org.json.JSONObject;

class TabHostPushResponseHandler extends com.c.a.a.q
{
    final TabHostActivity activity;

    TabHostPushResponseHandler(TabHostActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(JSONObject response)
    {
        Logger.logTestInfo("TAG", response.toString());
        if (response.optString("code").equals("0"))
            Logger.logTestInfo("TAG", "push token suss");
    }

    @Override
    public void a(Throwable error, String content)
    {
    }
}
