/*
 * Opens the detail screen for the tapped collected project, passing its id as a string, and starts
 * it for a result with request code 20.
 */
package com.hr.activity.personal.photography;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CollectItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final PhotographyCollectActivity activity;

    CollectItemClickListener(PhotographyCollectActivity photographyCollectActivity) {
        activity = photographyCollectActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Intent intent = new Intent(activity.context, PhotographyDetailActivity.class);
        // List positions are one ahead of indexes in projects, so tapping position 3 reads
        // projects.get(2).
        intent.putExtra("projectid", "" + ((activity.projects.get(i - 1)).getId()));
        activity.startActivityForResult(intent, 20);
    }

}
