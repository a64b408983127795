/*
 * Parses a topic-list reply into SubjectActivity's dataSource and topics, then signals
 * SubjectHandler. pageNo decides the code: page 1 replaces the list and sends what 2, and later
 * pages append and send 3. A failed request sends 1 on page 1 and 4 on later pages.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.data.TopicListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class SubjectResponseHandler extends JsonHttpResponseHandler
{
    final SubjectActivity activity;
    final Message message;

    SubjectResponseHandler(SubjectActivity activity, Message message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response)
    {
        try
        {
            Logger.logTestInfo(this.activity.TAG, "返回结果:" + response.toString());
            this.activity.dataSource = JsonUtils.deserializeAsObject(response.toString(), TopicListModel.class);
            if (this.activity.pageNo == 1)
            {
                // Clearing here makes a first page replace any items already present, whichever
                // path requested it.
                this.activity.topics.clear();
                this.message.what = 2;
            }
            else
            {
                this.message.what = 3;
            }
            this.activity.topics.addAll(this.activity.dataSource.topicList);
            this.activity.keyword = this.activity.dataSource.topicInfo.showpic;
            this.activity.handler.sendMessage(this.message);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // On a parse error the message is still sent, with whatever what value was set before
            // the exception, so the handler's stopRefresh still runs.
            this.activity.handler.sendMessage(this.message);
        }
    }

    @Override
    public void onFailure(Throwable error, String content)
    {
        if (this.activity.pageNo == 1)
            this.message.what = 1;
        else
            this.message.what = 4;
        this.activity.handler.sendMessage(this.message);
    }
}
