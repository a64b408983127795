/*
 * Opens MasseurDetailsActivity for the tapped row, passing the chosen artificer, and starts it
 * with MasseurListFragment.REQUEST_CODE so the fragment can reload when it returns.
 */
package com.hr.artificer.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.activity.personal.massage.MasseurDetailsActivity;

class MasseurItemClickListener implements AdapterView.OnItemClickListener {
    final MasseurListFragment fragment;

    MasseurItemClickListener(MasseurListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int id, long l) {

        // Taps before any page has been received do nothing.
        if (fragment.data == null || fragment.data.data == null)
            return;
        Intent intent = new Intent(fragment.getActivity(),
                MasseurDetailsActivity.class);
        // Per the OnItemClickListener interface the third parameter carries the list position; the
        // code treats position 1 as adapter item 0.
        intent.putExtra("artificer", fragment.adapter
                .getArtificer((int) (id - 1)));
        fragment.startActivityForResult(intent, MasseurListFragment.REQUEST_CODE);

    }
}
