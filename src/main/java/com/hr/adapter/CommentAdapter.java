/*
 * Displays activity comments: each row shows the commenter's avatar, name, time and text, a grid
 * of attached pictures and the nested replies as colored HTML lines. The inner PicGridAdapter lays
 * out the pictures and also computes the shared picSize that getView then uses to size the grid.
 * Clicks on the reply button, on pictures and on nested replies go to separate listener classes
 * that receive this adapter and the clicked data, and postComment sends a reply to the
 * "hd_comment" endpoint with the adapter's activity id.
 */
package com.hr.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.hr.entity.CommEntity;
import com.hr.net.RestClient;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.NoScrollGridView;
import com.jalmevex.huaibei.R;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter implements ListAdapter {
	private ArrayList<CommEntity> comments = new ArrayList<CommEntity>();
	private DisplayImageOptions avatarOptions, picOptions;
	private int activityId;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	Handler handler = new ReplyMessageHandler(this);
	ProgressDialog progressDialog;
	Context context;
	private int picSize;

	/**
	 * The context must be an Activity, because PicGridAdapter casts it to one to read the screen
	 * width.
	 */
	public CommentAdapter(Context context,int activityId) {
		this.context = context;
		this.activityId=activityId;
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("正在评论");
		// Avatars use a rounded displayer of radius 100 and fall back to head_icon while loading,
		// for empty URIs and on failure; both option sets cache in memory and on disk.
		avatarOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.head_icon)
				.showImageForEmptyUri(R.drawable.head_icon)
				.showImageOnFail(R.drawable.head_icon).cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(100)).build();

		picOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_chat_error)
				.showImageForEmptyUri(R.drawable.img_chat_error)
				.showImageOnFail(R.drawable.img_chat_error)
				.cacheInMemory(true).cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(0)).build();
	}

	public void setComments(ArrayList<CommEntity> comments) {
		this.comments = comments;
	}

	/**
	 * Appends to the current list; when no list is set the call does nothing.
	 */
	public void addComments(ArrayList<CommEntity> comments) {
		if (this.comments != null) {
			this.comments.addAll(comments);
		}
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public CommEntity getItem(int index) {
		return comments.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(final int index, View convertView, ViewGroup parent) {
		View view = convertView;
		final CommEntity comment = getItem(index);

		final CommentViewHolder holder;

		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.comment_item, null);
			holder = new CommentViewHolder();

			holder.iconView = (ImageView) view.findViewById(R.id.comment_icon);
			holder.nameText = (TextView) view.findViewById(R.id.comment_name);
			holder.timeText = (TextView) view.findViewById(R.id.comment_time);
			holder.messageText = (TextView) view
					.findViewById(R.id.comment_message);
			holder.replyButton = (ImageView) view
					.findViewById(R.id.comment_reply);
			holder.picGrid = (NoScrollGridView) view
					.findViewById(R.id.comment_gradview);
			holder.commentContainer=(LinearLayout) view.findViewById(R.id.comment_comms_ll);
			view.setTag(holder);
		} else {
			holder = (CommentViewHolder) view.getTag();
		}

		imageLoader.displayImage(comment.getShowpic(), holder.iconView,
				avatarOptions);
		holder.nameText.setText(comment.getUsername());
		holder.timeText.setText(comment.getCreatetime());
		holder.messageText.setText(comment.getContent());
		holder.replyButton.setOnClickListener(new ReplyClickListener(this,
				comment));
		// 设置图片
		String[] pics = comment.getPic();
		// Building the grid adapter first also recomputes picSize, which the height calculation
		// below needs.
		holder.picGrid.setAdapter(new PicGridAdapter(pics));
		// One to three pictures fit one row of height picSize; four or more get two rows plus a 10
		// dp gap, e.g. picSize 204 gives 408 plus the gap; with no pictures the grid is hidden.
		if (pics.length < 4 && pics.length != 0) {
			holder.picGrid.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, picSize);
			holder.picGrid.setLayoutParams(params);
		} else if (pics.length > 3) {
			holder.picGrid.setVisibility(View.VISIBLE);
			int pad = AppUtils.dpToPx(context, 10);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, picSize * 2 + pad);
			holder.picGrid.setLayoutParams(params);
		} else {
			holder.picGrid.setVisibility(View.GONE);
		}

		holder.picGrid
				.setOnItemClickListener(new ImageClickListener2(this, pics));

		// 处理评论
		if (holder.commentContainer != null) {
			// Rows are recycled, so the replies of the previously shown comment must be cleared
			// before this comment's replies are added.
			holder.commentContainer.removeAllViews();
		}
		int nameColor = context.getResources().getColor(R.color.person_stylecolor);
		int contentColor = context.getResources().getColor(R.color.location_textcolor);

		for (int i = 0; i < comment.getCommens().size(); i++) {
			final CommEntity commentTemp = comment.getCommens().get(i);

			TextView temp = new TextView(context);
			// Type 1 renders as "name 回复 target：content", every other type as "name：content"; the
			// colors are the resource color ints written into the font tags.
			if (commentTemp.getCommenttype() == 1) {
				temp.setText(Html.fromHtml("<font color = " + nameColor + ">"
						+ commentTemp.getUsername()
						+ "</font>&nbsp;回复&nbsp;<font color = " + nameColor + ">"
						+ commentTemp.getCommenname() + "：</font><font color = "
						+ contentColor + ">" + commentTemp.getContent() + "</font>"));
			} else {
				temp.setText(Html.fromHtml("<font color = " + nameColor + ">"
						+ commentTemp.getUsername()
						+ "：</font><font color = " + contentColor + ">"
						+ commentTemp.getContent() + "</font>"));
			}
			holder.commentContainer.addView(temp);
			temp.setOnClickListener(new CommentReplyListener(this,commentTemp));
		}

		return view;
	}

	private class CommentViewHolder {
		public ImageView iconView, replyButton;
		public TextView nameText, timeText, messageText;
		public NoScrollGridView picGrid;
		public LinearLayout commentContainer;

	}

	/**
	 * what starts at 1 and becomes 0 when no network is available. Only when online is a request
	 * built, carrying the user id from preferences (default "0"), the fixed values "1" and "4",
	 * the target comment id, the text and this adapter's activity id; the Message goes to
	 * BindBankCardHandler with this adapter.
	 */
	final void postComment(String commentId,String msg) {

        Message errorMsg=new Message();
        errorMsg.what=1;
		if (!NetworkUtil.isNetworkAvailable(context)) {

			errorMsg.what=0;
		} else {
			RequestParams params = new RequestParams();
			params.put("userid", PrefsUtil.getString2("userid", "0"));
			params.put("commonttype", "1");
			params.put("commontid", "" + commentId);
			params.put("content", msg);
			params.put("activitiesid", "" + activityId);
			params.put("producttype", "4");
			RestClient.post("hd_comment", params, new BindBankCardHandler(this,errorMsg));

		}
	}

	private class PicGridAdapter extends BaseAdapter {

		@Override
		public Object getItem(int index) {
			return getPic(index);
		}

		private String[] pics = null;

		/**
		 * Each construction writes the outer picSize field. The width left after reserving 85 dp
		 * plus 4 px is split in three, e.g. a 1080 px screen with 259 px reserved gives cellWidth
		 * 273 and picSize 204, three quarters of it.
		 */
		public PicGridAdapter(String[] pics) {
			this.pics = pics;
			int screenWidth = ((Activity) context).getWindowManager()
					.getDefaultDisplay().getWidth();
			reservedWidth = AppUtils.dpToPx(context, 85) + 4;
			cellWidth = (screenWidth - reservedWidth) / 3;
			picSize = (int) (cellWidth * 0.75);
		}

		public int getCount() {
			return pics.length;
		}

		public String getPic(int index) {
			return pics[index];
		}

		public long getItemId(int id) {
			return id;
		}

		private int reservedWidth;
		private int cellWidth;

		public View getView(int index, View convertView, ViewGroup parent) {

			// A new cell is built on each call without reusing convertView; each picture sits
			// center-cropped in a cellWidth by picSize frame with a 2 px margin.
			LinearLayout aView = new LinearLayout(context);
			aView.setBackgroundResource(R.drawable.local_list_bg);
			ImageView picView = new ImageView(context);
			picView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cellWidth, picSize);
			params.setMargins(2, 2, 2, 2);
			picView.setLayoutParams(params);
			imageLoader.displayImage(getPic(index), picView, picOptions);
			aView.addView(picView);
			return aView;
		}
	}

}
