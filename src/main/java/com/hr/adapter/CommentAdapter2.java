/*
 * Displays user comments, each with a name, a time, the comment text, a five-image star rating and
 * an optional grid of attached pictures. The adapter holds the caller's list and does not copy it,
 * so addComment grows that same list. For each row getView reuses a cached CommentHolder, fills
 * the text fields, picks star images from the rating and, when the comment has pictures, builds a
 * new ImagePreviewAdapter for the nested NoScrollGridView.
 */
package com.hr.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hr.entity.CommentEntity;
import com.hr.widgets.NoScrollGridView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class CommentAdapter2 extends BaseAdapter {
	Context context;
	private ArrayList<CommentEntity> comments;
	Activity activity;
	public CommentAdapter2(Activity activity, ArrayList<CommentEntity> comments) {
		this.comments = comments;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Only appends to the list; callers must call notifyDataSetChanged before the list view shows
	 * the new count.
	 */
	public void addComment(CommentEntity comment) {
		comments.add(comment);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		CommentHolder holder;
		if (view == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(R.layout.list_comment_item, null);
			holder = new CommentHolder(view);
			view.setTag(holder);
		} else {
			holder = (CommentHolder) view.getTag();
		}
		
		CommentEntity comment = (CommentEntity) comments.get(position);
		
		// A null, empty or whitespace-only username falls back to the fixed name "蓝海用户", so the
		// name line is never left blank.
		if (!StringUtils.isBlank(comment.getUsername())) {
			holder.usernameView.setText(comment.getUsername());
		} else {
			holder.usernameView.setText("蓝海用户");
		}
		holder.timeView.setText(comment.getTime());
		holder.commentView.setText(comment.getCommentinfo());
		// The rating is read as an int and sets drawable y on the first topxing stars and drawable
		// g on the rest, so 3 gives y, y, y, g, g. Only the values 0 to 5 match a branch; any
		// other value sets no star image, and a recycled row keeps the stars it showed before.
		int topxing= Integer.valueOf(comment.getTopxing());
		if (topxing == 0) {
			holder.star1View.setImageResource(R.drawable.g);
			holder.star2View.setImageResource(R.drawable.g);
			holder.star3View.setImageResource(R.drawable.g);
			holder.star4View.setImageResource(R.drawable.g);
			holder.star5View.setImageResource(R.drawable.g);
		}
		if (topxing == 1) {
			holder.star1View.setImageResource(R.drawable.y);
			holder.star2View.setImageResource(R.drawable.g);
			holder.star3View.setImageResource(R.drawable.g);
			holder.star4View.setImageResource(R.drawable.g);
			holder.star5View.setImageResource(R.drawable.g);
		}
		if (topxing == 2) {
			holder.star1View.setImageResource(R.drawable.y);
			holder.star2View.setImageResource(R.drawable.y);
			holder.star3View.setImageResource(R.drawable.g);
			holder.star4View.setImageResource(R.drawable.g);
			holder.star5View.setImageResource(R.drawable.g);
		}
		if (topxing == 3) {
			holder.star1View.setImageResource(R.drawable.y);
			holder.star2View.setImageResource(R.drawable.y);
			holder.star3View.setImageResource(R.drawable.y);
			holder.star4View.setImageResource(R.drawable.g);
			holder.star5View.setImageResource(R.drawable.g);
		}
		if (topxing == 4) {
			holder.star1View.setImageResource(R.drawable.y);
			holder.star2View.setImageResource(R.drawable.y);
			holder.star3View.setImageResource(R.drawable.y);
			holder.star4View.setImageResource(R.drawable.y);
			holder.star5View.setImageResource(R.drawable.g);
		}
		if (topxing == 5) {
			holder.star1View.setImageResource(R.drawable.y);
			holder.star2View.setImageResource(R.drawable.y);
			holder.star3View.setImageResource(R.drawable.y);
			holder.star4View.setImageResource(R.drawable.y);
			holder.star5View.setImageResource(R.drawable.y);
		}
		
		// The null check runs first so isEmpty is never called on a null list; with no pictures
		// the grid is set to GONE and takes no space in the row.
		if (comment.getShowpic() != null && !comment.getShowpic().isEmpty() && comment.getShowpic().size() != 0) {
			holder.picGridView.setVisibility(View.VISIBLE);
			// A new adapter is made on every bind because a recycled row may still hold another
			// comment's pictures.
			ImagePreviewAdapter imageAdapter = new ImagePreviewAdapter(activity, comment.getShowpic());
			holder.picGridView.setAdapter(imageAdapter);
		} else {
			holder.picGridView.setVisibility(View.GONE);
		}
		return view;
	}
	
	public class CommentHolder {
		TextView usernameView, timeView, commentView;
		ImageView star1View, star2View, star3View, star4View, star5View;
		NoScrollGridView picGridView;
		
		public CommentHolder(View v) {
			usernameView = (TextView) v.findViewById(R.id.username);
			timeView = (TextView) v.findViewById(R.id.time);
			star1View = (ImageView) v.findViewById(R.id.xing1);
			star2View = (ImageView) v.findViewById(R.id.xing2);
			star3View = (ImageView) v.findViewById(R.id.xing3);
			star4View = (ImageView) v.findViewById(R.id.xing4);
			star5View = (ImageView) v.findViewById(R.id.xing5);
			commentView = (TextView) v.findViewById(R.id.commentinfo);
			picGridView = (NoScrollGridView) v.findViewById(R.id.listview_item_gridview);
		}
	}
}
