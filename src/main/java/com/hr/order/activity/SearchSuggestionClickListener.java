/*
 * Copies the tapped history entry into the search box and moves the cursor to the end of that
 * text.
 */
package com.hr.order.activity;

import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.AdapterView;

class SearchSuggestionClickListener implements AdapterView.OnItemClickListener {
    final ShopsSearchActivity activity;

    SearchSuggestionClickListener(ShopsSearchActivity shopssearchactivity) {
        activity = shopssearchactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // historyItems is indexed by the raw position, so its order must match the suggestion
        // list's rows.
        activity.searchInput.setText(activity.historyItems[i]);
        CharSequence editable = activity.searchInput.getText();
        // The cursor is moved only when the text is Spannable, to the position after the last
        // character. Otherwise the selection is left as setText left it.
        if(editable instanceof Spannable)
            Selection.setSelection((Spannable)editable, editable.length());
    }
}
