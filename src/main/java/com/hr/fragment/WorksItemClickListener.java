/*
 * Opens the detail of a tapped work, passing the fragment's order entity and the project id as a
 * string. The request code is 20, and WorksListFragment reloads its first page when the result
 * code comes back as 20.
 */
package com.hr.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.activity.personal.nailart.WorksDetailActivity;

class WorksItemClickListener implements AdapterView.OnItemClickListener {
    final WorksListFragment fragment;

    WorksItemClickListener(WorksListFragment worksListFragment) {
        this.fragment = worksListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), WorksDetailActivity.class);
        intent.putExtra("OrderEnty", this.fragment.orderEntity);
        intent.putExtra("projectid", this.fragment.worksAdapter.getProject(position).getId() + "");
        fragment.startActivityForResult(intent, 20);
    }
}
