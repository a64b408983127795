/*
 * Runs a search from the search box: blank input only shows a fixed toast, otherwise the term
 * moves to the head of the history, the history is saved and SearchResultActivity opens with it.
 */
package com.hr.activity.local;

import android.content.Intent;
import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.StringUtils;

class SearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClickListener(SearchActivity searchactivity) {
        activity = searchactivity;
    }

    @Override
    public void onClick(View view) {
        // Trimmed first, so surrounding spaces never reach the history or the result screen.
        String s = activity.searchEdit.getText().toString().trim();
        if (StringUtils.isEmpty(s)) {
            AppUtils.showToast(activity, "\u641C\u7D22\u5185\u5BB9\u4E0D\u80FD\u4E3A\u7A7A!");
        } else {
            // Equal entries are removed before inserting at 0; history [a, b, c] searched for b
            // becomes [b, a, c].
            int i = 0;
            while (i < activity.history.size()) {
                if (s.equals(activity.history.get(i))) {
                    activity.history.remove(i);
                }
                i++;
            }
            activity.history.add(0, s);
            activity.adapter.notifyDataSetChanged();
            activity.saveHistory(activity.history);
            Intent intent = new Intent(activity, SearchResultActivity.class);
            intent.putExtra("searchStr", s);
            activity.startActivity(intent);
        }
    }
}
