/*
 * Starts WorkAndNailSearchListActivity for one tapped tag. It passes the owning fragment's type
 * under the "WorkAndNailSearchActivity" key and the tag text under "tags". The text is read from
 * the adapter's list at click time by the position stored when the row view was built.
 */
package com.hr.fragment;

import android.content.Intent;
import android.view.View;

import com.hr.activity.personal.nailart.WorkAndNailSearchListActivity;

class TagClickListener implements View.OnClickListener {

    final  NailWorksFragment.TagAdapter adapter;

    final int position;

    TagClickListener(NailWorksFragment.TagAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getOwner().getActivity(), WorkAndNailSearchListActivity.class);
        intent.putExtra("WorkAndNailSearchActivity", adapter.getOwner().type);
        intent.putExtra("tags", adapter.tagList.get(position));
        adapter.getOwner().startActivity(intent);
    }
}
