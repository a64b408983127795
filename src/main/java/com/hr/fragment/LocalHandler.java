/*
 * Applies a parsed page of local activities, reading fragment.items, which LocalResponseHandler
 * set before sending. Only what 1000 is acted on. arg1 decides whether the page replaces the list
 * (refresh) or is appended to it (load-more), and each branch sets its own guard flag back to
 * true.
 */
package com.hr.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;

class LocalHandler extends Handler {
    final LocalActivitiesFragment fragment;

    LocalHandler(LocalActivitiesFragment localActivitiesFragment) {
        this.fragment = localActivitiesFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                if (msg.arg1 == this.fragment.refreshCode) {
                    this.fragment.listView.setRefreshTime("刚刚");
                    // A successful refresh enables pull-up loading, which onCreateView leaves off.
                    this.fragment.listView.setPullLoadEnable(true);

                    if (this.fragment.firstLoad) {
                        this.fragment.loadingLayout.setVisibility(View.GONE);
                        this.fragment.firstLoad = false;
                    }
                    // The no-data toast shows only when the first page comes back empty.
                    if (this.fragment.pageNo == 1 && this.fragment.items.size() == 0) {
                        AppUtils.showToast(this.fragment.getActivity(), "暂无数据");
                    }
                    this.fragment.listView.stopRefresh();
                    this.fragment.canRefresh = true;
                    this.fragment.adapter.setLocals(this.fragment.items);
                    // Setting the adapter again after replacing its data redraws the list from the
                    // first row.
                    this.fragment.listView.setAdapter(this.fragment.adapter);
                } else {
                    this.fragment.canLoadMore = true;
                    this.fragment.listView.stopLoadMore();
                    this.fragment.adapter.addLocals(this.fragment.items);
                    this.fragment.adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
