/*
 * Starts ProjectDetailsActivity for the tapped project and expects a result under
 * ProjectListFragment.REQUEST_CODE.
 */
package com.hr.artificer.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.activity.personal.massage.ProjectDetailsActivity;
import com.hr.entity.personaltailor.Project;

class ProjectItemClickListener implements AdapterView.OnItemClickListener {
    final ProjectListFragment fragment;

    ProjectItemClickListener(ProjectListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int id, long l) {

        Intent intent = new Intent();
        // The third parameter carries the list position; the code reads adapter item position − 1,
        // so the row at position 1 opens project 0.
        Project project = fragment.adapter
                .getProject((int) (id - 1));
        intent.setClass(fragment.getActivity(),
                ProjectDetailsActivity.class);

        intent.putExtra("project", project);
        // If the details screen returns result code 20, the fragment reloads page 1.
        fragment.startActivityForResult(intent, ProjectListFragment.REQUEST_CODE);

    }
}
