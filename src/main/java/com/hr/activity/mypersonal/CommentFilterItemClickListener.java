/*
 * Switches the comment list to another filter tab: it highlights the tapped tab, stores its index
 * as the comment type, shows the loading view and reloads comments.
 */
package com.hr.activity.mypersonal;

import android.view.View;
import android.widget.AdapterView;

class CommentFilterItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

	final NailArtCommentListActivity activity;

	CommentFilterItemClickListener(NailArtCommentListActivity commentlistactivity)
	{
		super();
		activity = commentlistactivity;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		activity.tabAdapter.setSelectedPosition(i);
		// Positions 0 to 3 map one to one onto comment types 0 to 3; any other position keeps the
		// previous type but still reloads.
		if (i == 0)
			activity.commentType = 0;
		else
		if (i == 1)
			activity.commentType = 1;
		else
		if (i == 2)
			activity.commentType = 2;
		else
		if (i == 3)
			activity.commentType = 3;
		// 0 is View.VISIBLE.
		activity.loadingLayout.setVisibility(0);
		activity.refreshComments();
	}
}
