/*
 * When a type row is tapped, passes that type's id to the owner's listener and records the row as
 * selected. It then refreshes the adapter so the selection is redrawn.
 */
package com.hr.activity.local;

import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.TypeEntity;

import java.util.ArrayList;

class TypeItemClickListener implements AdapterView.OnItemClickListener {

    final TypeSelectorView owner;

    final ArrayList types;

    TypeItemClickListener(TypeSelectorView owner, final ArrayList types) {
        this.owner = owner;
        this.types = types;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // types is a raw list; each item must be a TypeEntity, in the same order as the rows.
        owner.listener.onTypeSelected(((TypeEntity) types.get(position)).getId());
        owner.selectedIndex = position;
        owner.adapter.notifyDataSetChanged();
    }
}
