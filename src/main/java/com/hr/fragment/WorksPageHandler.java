/*
 * Receives one page of searched works for WorksListFragment, deserializes the whole response into
 * a ProjectListModel on fragment.worksData, and posts the fragment's Message to WorksListHandler.
 * worksData is written before sendMessage, which lets the handler read the new page.
 */
package com.hr.fragment;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.image.ProjectListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class WorksPageHandler extends JsonHttpResponseHandler {
    final WorksListFragment fragment;
    final Message message;
    final int requestCode;

    WorksPageHandler(WorksListFragment worksListFragment, Message message, int i) {
        this.fragment = worksListFragment;
        this.message = message;
        this.requestCode = i;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logTestInfo("BindBankCardActivity", response.toString());
        // arg1 carries the request code from loadWorks: 0 replaces the grid, 1 appends the page.
        message.arg1 = requestCode;


                if (response.optString("code").equals("0")) {
                    this.fragment.worksData = JsonUtils.deserializeAsObject(response.toString(), ProjectListModel.class);
                    message.what = 1000;
                } else {

                    message.what = 5;
                }
                this.fragment.handler.sendMessage(message);


    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Failures post code 5, which makes WorksListHandler end both spinners.
        message.what = 5;
        this.fragment.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable error, JSONObject response) {
        message.what = 5;
        this.fragment.handler.sendMessage(message);
        super.onFailure(error, response);
    }

}
