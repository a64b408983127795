/*
 * Applies the project page that a callback stored in fragment.data to the list when a message
 * arrives on this handler's looper. For what = 1000, an arg1 equal to refreshToken (0) means a
 * refresh: the adapter's projects are replaced, the refresh header stops and canRefresh is
 * released. Any other token is a load-more, whose page is appended before canLoadMore is released.
 */
package com.hr.artificer.list;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Applies loaded project pages. A what = 5 failure stops the refresh and load-more indicators
 * and allows both again.
 */
class ProjectHandler extends Handler {
    final ProjectListFragment fragment;

    ProjectHandler(ProjectListFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                if (msg.arg1 == fragment.refreshToken) {
                    // 下拉刷新
                    fragment.listView.setRefreshTime("");
                    // 设置是否可以上拉加载
                    fragment.listView.setPullLoadEnable(true);
                    // 隐藏loading
                    if (fragment.firstLoad) {
                        fragment.loadingLayout.setVisibility(View.GONE);
                        fragment.firstLoad = false;
                    }

                    // A refresh page of 7 projects with pageSize 10 disables load-more; 10
                    // projects keep it enabled.
                    if (fragment.data.data.size() < fragment.pageSize) {
                        fragment.listView.setPullLoadEnable(false);
                    }
                    fragment.listView.stopRefresh();
                    fragment.canRefresh = true;
                    fragment.adapter.setProjects(fragment.data.data);
                    // Setting the adapter again after setProjects makes the list view rebuild its
                    // rows from the new list.
                    fragment.listView.setAdapter(fragment.adapter);
                } else {
                    // 上来加载
                    fragment.canLoadMore = true;
                    fragment.listView.stopLoadMore();
                    fragment.adapter.addProjects(fragment.data.data);
                    fragment.adapter.notifyDataSetChanged();
                }
                break;
            case 5:
                fragment.listView.stopRefresh();
                fragment.listView.stopLoadMore();
                fragment.canRefresh = true;
                fragment.canLoadMore = true;
                break;
        }
    }

}
