/*
 * Opens NailDetailActivity for the tapped artificer, also passing the fragment's order under
 * "data", and waits for a result under ArtificerListFragment.REQUEST_CODE.
 */
package com.hr.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.activity.personal.nailart.NailDetailActivity;
import com.hr.entity.personaltailor.Artificer;

class ArtificerItemClickListener implements AdapterView.OnItemClickListener {
    final ArtificerListFragment fragment;

    ArtificerItemClickListener(ArtificerListFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView adapterView, View view, int id, long position) {
        // Nothing happens until a page has been received.
        if (fragment.data == null || fragment.data.data == null)
            return;
        // The third parameter carries the list position, so position 1 selects adapter item 0.
        Artificer artificer = fragment.adapter.getArtificer((int) (id - 1));
        Intent intent = new Intent(fragment.getActivity(), NailDetailActivity.class).putExtra("data", fragment.order);
        intent.putExtra("artificer", artificer);
        fragment.startActivityForResult(intent, ArtificerListFragment.REQUEST_CODE);
    }
}
