/*
 * Shows one participant's cover page for an activity: a header with a circular cover picture,
 * name, message, video link, photo grid and comment counter, then a short comment list and a
 * footer. newInstance packs the activity and user ids into arguments that onCreate reads back.
 * onCreateView builds the header and footer, wires the click listeners and starts two POST
 * requests through RestClient, one for the report details and one for the first three comments.
 * Responses go to handler classes that are given this fragment, and the photo grid is fed by the
 * inner PhotoAdapter from photoUrls. Comments are fetched again each time the fragment resumes.
 */
package com.hr.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.order.activity.AlertAdvActivity;
import com.hr.order.activity.LoadHtml5Activity;
import com.hr.entity.CommEntity;
import com.hr.net.RestClient;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.CircleImageView;
import com.jalmevex.huaibei.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONObject;

public class CoverCommentFragment extends android.support.v4.app.Fragment {
	
	/**
	 * Grid adapter over the fragment's photoUrls that sizes each cell to a third of the screen
	 * width. It shows an error bitmap both while a photo loads and when loading fails.
	 */
	class PhotoAdapter extends BaseAdapter {
		private int spacing;
		private int photoWidth;
		private FinalBitmap bitmapLoader;
		private Bitmap errorBitmap;
		public PhotoAdapter() {
			// Without an attached activity nothing is set up, leaving bitmapLoader null and
			// photoWidth at zero.
			if (getActivity() != null) {
				bitmapLoader = FinalBitmap.create(getActivity());
				errorBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.img_chat_error);
				int width = CoverCommentFragment.this.getActivity().getWindowManager()
						.getDefaultDisplay().getWidth();
				this.spacing = AppUtils.dpToPx(CoverCommentFragment.this.getActivity(), 12) + 4;
				// Example: on a 720-pixel-wide screen where 12dp is 24px, spacing is 28 and each
				// photo is 240 - 28 = 212 px wide. The fixed ratio then gives a height of 170 px,
				// which is stored in the fragment's photoHeight field.
				this.photoWidth = (width / 3 - spacing);
				photoHeight = (int) (0.8035714285714286 * photoWidth);
			}
		}

		@Override
		public int getCount() {
			// photoUrls starts as an empty array, so the grid stays empty until that array is
			// replaced.
			return photoUrls.length;
		}

		public String getPhotoUrl(int position) {
			return photoUrls[position];
		}

		@Override
		public Object getItem(int position) {
			return getPhotoUrl(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh layout and image view are built on every call and convertView is ignored, so
			// no cell state carries over between positions.
			LinearLayout layout = new LinearLayout(getActivity());
			layout.setBackgroundResource(R.drawable.local_list_bg);
			ImageView imageView = new ImageView(getActivity());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(photoWidth, photoHeight);
			layoutParams.setMargins(2, 2, 2, 2);
			imageView.setLayoutParams(layoutParams);
			bitmapLoader.display(imageView, getPhotoUrl(position),
					errorBitmap, errorBitmap);
			layout.addView(imageView);
			return layout;
		}
	}

	private View headerView;
	ListView listView;
	CircleImageView coverImage;
	TextView nameView;
	TextView messageView;
	TextView expandView;
	TextView videoView;
	GridView photoGrid;
	JSONObject detailJson;
	Bitmap defaultBitmap;
	String[] photoUrls = new String[0];
	Handler handler = new DetailHandler(this);
	Boolean enabled = Boolean.valueOf(true);
	ArrayList<CommEntity> comments;
	FinalBitmap bitmapLoader;
	int activityId;
	int userId;
	private TextView commentCountView;
	/**
	 * Written by PhotoAdapter's constructor and read by its getView, so the adapter must be
	 * constructed before the grid lays out cells.
	 */
	int photoHeight;
	public static final String USER_ID = "userid";

	/**
	 * onCreate reads these two keys from getArguments, so a fragment created without this factory
	 * has no arguments and onCreate fails.
	 */
	public static CoverCommentFragment newInstance(int activityId, int userId) {
		CoverCommentFragment fm = new CoverCommentFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("activities_id", activityId);
		bundle.putInt(USER_ID, userId);
		fm.setArguments(bundle);
		return fm;
	}

	/**
	 * Clears the support Fragment's private child fragment manager field by reflection after
	 * detaching. If the field cannot be found or set, the error is rethrown unchecked and the
	 * detach fails.
	 */
	public @Override void onDetach() {
		super.onDetach();
		try {
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public @Override void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The loader is created against the host activity here, before any view exists.
		this.bitmapLoader = FinalBitmap.create(this.getActivity());
		this.activityId = getArguments().getInt("activities_id");
		this.userId = getArguments().getInt(USER_ID);
	}

	public @Override View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_cover_and_comment, null);
		listView = (ListView) view.findViewById(R.id.listView1);
		headerView = inflater
				.inflate(R.layout.fragment_cover_head, null);
		defaultBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.head_icon);
		// The header and footer are added before any adapter is set on the list, which older
		// ListView versions require.
		listView.addHeaderView(headerView);
		coverImage = (CircleImageView) headerView
					.findViewById(R.id.civ_cover_pic);
		nameView = (TextView) headerView.findViewById(R.id.tv_cover_name);
		messageView = (TextView) headerView
				.findViewById(R.id.tv_cover_message);
		expandView = (TextView) headerView.findViewById(R.id.tv_cover_zhankai);
		videoView = (TextView) headerView.findViewById(R.id.tv_cover_video);
		photoGrid = (GridView) headerView.findViewById(R.id.gv_cover_photo);
		commentCountView = (TextView) headerView.findViewById(R.id.tv_cover_pl);

		// The footer is built in code as a white strip with centered tip text and a right-arrow
		// drawable. setBounds is needed because setCompoundDrawables draws nothing without bounds.
		LinearLayout footerView = new LinearLayout(getActivity());
		footerView.setBackgroundColor(getResources().getColor(R.color.white));
		footerView.setGravity(Gravity.CENTER_HORIZONTAL);
		TextView commentListTip = new TextView(getActivity());
		commentListTip.setText("展开全部评论");
		commentListTip.setPadding(30, 20, 20, 30);
		commentListTip.setTextColor(getResources().getColor(R.color.person_stylecolor));
		Drawable rightDrawable = getResources().getDrawable(R.drawable.zk_right_title);
		rightDrawable.setBounds(0, 0,rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
		commentListTip.setCompoundDrawables(null, null,rightDrawable, null);
		footerView.addView(commentListTip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		listView.addFooterView(footerView);
		
		// The footer, the expand text and the comment counter are each handled by a separate
		// listener class that receives this fragment.
		footerView.setOnClickListener(new CommentListClickListener(this));
		this.expandView.setOnClickListener(new ExpandToggleListener(this));
		// the comment entry is hidden when viewing one's own cover
		if (("" + this.userId).equals(PrefsUtil.getString(
				"userid", "0")))
			this.commentCountView.setVisibility(View.GONE);

		commentCountView.setOnClickListener(new CommentClickListener(this));
		// Both requests start only after every header view has been found, since their responses
		// arrive later through the handler classes.
		loadReportDetails();
		loadComments();
		return view;
	}

	private void loadComments() {
		// The message starts as code 1 and is handed to the response handler. It becomes 0 only on
		// the offline path, where no request is made.
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getActivity())) {
			msg.what = 0;
		} else {
			RequestParams params = new RequestParams();

			params.put("userid",
					PrefsUtil.getString("userid", "0"));
			params.put("activitiesid", "" + activityId);
			// Page 1 with a page size of 3 limits the preview to at most three comments.
			params.put("pageNo", "1");
			params.put("pageSize", "3");
			RestClient.post("hd_getCommentList", params,
					new CommentResponseHandler(this, msg));
		}
	}

	public void loadReportDetails() {
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getActivity()))
			msg.what = 0;
		else {
			RequestParams params = new RequestParams();
			params.put("activitiesid", activityId + "");
			RestClient.post("hd_getReportDetails", params,
					new PicsResponseHandler(this, msg));
		}
	}

	/**
	 * A URL with no dot does nothing. Otherwise the text after the last dot decides: page.html
	 * gives html, which contains htm, while clip.mp4 gives mp4 and opens the advert view. If the
	 * last dot is in the host name, a path without an extension yields text such as com/video,
	 * which also goes to the advert view.
	 */
	void playVideo(String url) {
		// web pages open in the HTML5 page, anything else in the advert view
		if (url.contains(".")) {
			String aux = url.substring(url.lastIndexOf(".") + 1, url.length());
			if (aux.length() > 0 && aux.contains("htm")) {
				Intent vp = new Intent();
				vp.putExtra("titlename", "视频");
				vp.putExtra("url", url);
				vp.putExtra("isshowTitle", true);
				vp.setClass(getActivity(), LoadHtml5Activity.class);
				startActivity(vp);
			} else {
				Intent vp = new Intent();
				vp.putExtra("titlename", "视频");
				vp.putExtra("url", url);
				vp.setClass(getActivity(), AlertAdvActivity.class);
				startActivity(vp);
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Comments are reloaded on every resume; on first display this request follows right after
		// the one from onCreateView.
		loadComments();
	}

}
