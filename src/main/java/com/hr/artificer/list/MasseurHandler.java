/*
 * Runs on the handler's looper and applies each page that a masseur request callback left in
 * fragment.data to the list. A what = 1000 message whose arg1 equals the fragment's refreshToken
 * (0) replaces the adapter contents and ends the pull-down refresh. Any other token (load-more
 * uses 1) appends the page and ends the load-more. Each branch releases only its own busy flag, so
 * a refresh and a load-more can be pending at the same time.
 */
package com.hr.artificer.list;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Applies loaded pages to the masseur list. A what = 5 failure stops the refresh and load-more
 * indicators and allows both again.
 */
class MasseurHandler extends Handler {
    final MasseurListFragment fragment;

    MasseurHandler(MasseurListFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {


        // Values other than 1000 and 5 fall through the switch and change nothing.
        switch (msg.what) {
            case 1000:
                if (msg.arg1 == fragment.refreshToken) {
                    // 下拉刷新
                    fragment.listView.setRefreshTime("刚刚");
                    // 设置是否可以上拉加载
                    fragment.listView.setPullLoadEnable(true);
                    // 隐藏loading
                    if (fragment.firstLoad) {
                        fragment.loadingLayout.setVisibility(View.GONE);
                        fragment.firstLoad = false;
                    }

                    // 集合的大小如果小于setting的大小, 就不能开启上拉加载更多
                    if (fragment.data.data.size() < fragment.pageSize) {
                        fragment.listView.setPullLoadEnable(false);
                    }
                    fragment.listView.stopRefresh();
                    fragment.canRefresh = true;
                    fragment.adapter.setArtificers(fragment.data.data);
                    fragment.listView.setAdapter(fragment.adapter);
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    // 上来加载
                    fragment.canLoadMore = true;
                    fragment.listView.stopLoadMore();
                    // The adapter accumulates rows across pages, while fragment.data only ever
                    // holds the latest page.
                    fragment.adapter.addArtificers(fragment.data.data);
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
