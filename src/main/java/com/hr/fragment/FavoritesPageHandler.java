/*
 * Receives one page of favorite works for WorksListFragment, stores it as fragment.worksData and
 * posts the fragment's Message to WorksListHandler. arg1 carries the request code, so the handler
 * can tell a first-page refresh (0) from a load-more (1) and either replace or append the grid
 * contents.
 */
package com.hr.fragment;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.image.ProjectListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class FavoritesPageHandler extends JsonHttpResponseHandler {
    final WorksListFragment fragment;
    final Message message;
    final int requestCode;

    FavoritesPageHandler(WorksListFragment worksListFragment, Message message, int i) {
        this.fragment = worksListFragment;
        this.message = message;
        this.requestCode = i;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logTestInfo("BindBankCardActivity", response.toString());
        message.arg1 = requestCode;


                if (response.optString("code").equals("0")) {
                    // The whole response, not just its data field, is deserialized into
                    // ProjectListModel; WorksListHandler reads the page from its data list.
                    this.fragment.worksData = JsonUtils.deserializeAsObject(response.toString(), ProjectListModel.class);
                    message.what = 1000;
                } else {

                    message.what = 5;
                }
                this.fragment.handler.sendMessage(message);

    }

    @Override
    public void onFailure(Throwable error, String content) {
        // arg1 is not set here; WorksListHandler's code-5 branch ends both spinners without
        // reading it.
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
