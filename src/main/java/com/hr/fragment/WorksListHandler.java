/*
 * Handles messages for WorksListFragment from WorksPageHandler, FavoritesPageHandler and the
 * fragment's offline path. It reads fragment.worksData, which those handlers write just before
 * sending, and the arg1 request code they set.
 */
package com.hr.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;

/**
 * Applies a loaded page on the main thread. what=1000 applies the page; 0 (no network) and 5 end
 * the loading spinners; other codes are ignored.
 */
class WorksListHandler extends Handler {
    final WorksListFragment fragment;

    WorksListHandler(WorksListFragment worksListFragment) {
        this.fragment = worksListFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                // A reply with code "0" but no data list gets a data-error toast instead of a grid
                // update.
                if (this.fragment.worksData != null && this.fragment.worksData.data != null) {
                    // arg1 0 (refresh) replaces the grid contents; 1 (load-more) appends to them.
                    if (msg.arg1 == this.fragment.refreshCode) {


                        if (this.fragment.firstLoad) {
                            this.fragment.loadingLayout.setVisibility(View.GONE);
                            this.fragment.firstLoad = false;
                        }
                        this.fragment.refreshView.onHeaderRefreshFinish();

                        // The empty-list toast shows only for an empty first page.
                        if (this.fragment.pageNo == 1 && this.fragment.worksData.data.size() == 0) {
                            AppUtils.showToast(this.fragment.getActivity(), "暂无数据");
                        }

                        this.fragment.worksAdapter.setProjects(this.fragment.worksData.data);
                        // Setting the adapter again after replacing its projects redraws the grid
                        // from the first item.
                        this.fragment.worksGrid.setAdapter(this.fragment.worksAdapter);
                    } else {
                        this.fragment.refreshView.onFooterLoadFinish();
                        this.fragment.worksAdapter.addProjects(this.fragment.worksData.data);
                        this.fragment.worksAdapter.notifyDataSetChanged();
                    }
                } else {
                    AppUtils.showToast(this.fragment.getActivity(), "数据异常");
                }
                break;
            case 0:
            case 5:
                // These messages are not checked for arg1, so both the header and the footer are
                // finished, whichever load was running.
                if (this.fragment.firstLoad) {
                    this.fragment.loadingLayout.setVisibility(View.GONE);
                    this.fragment.firstLoad = false;
                }
                this.fragment.refreshView.onHeaderRefreshFinish();
                this.fragment.refreshView.onFooterLoadFinish();
                break;
        }

    }
}
