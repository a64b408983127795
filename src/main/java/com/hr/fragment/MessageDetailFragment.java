/*
 * Shows one activity's details from a MessageEntity, with a horizontal strip of registrant
 * avatars. onCreate reads the entity and the activity id from the arguments and builds the avatar
 * image options. onCreateView fills the text views, requests the first registrant page through
 * loadRegList and wires the listeners. RegListCallback fills applyUsers and messages handler, an
 * ApplyUserHandler, which installs an ApplyUserAdapter on userList. Tapping the address sends an
 * empty message to the static callbackHandler given to newInstance; tapping any avatar opens the
 * entrant screen.
 */
package com.hr.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.hr.entity.ApplyUser;
import com.hr.entity.MessageEntity;
import com.hr.net.RestClient;
import com.hr.util.NetworkUtil;
import com.devsmart.android.ui.HorizontalListView;
import com.jalmevex.huaibei.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class MessageDetailFragment extends Fragment{
	private static final String MESSAGE_ENTITY_KEY = "message_entity";
	private MessageEntity messageEntity ;
	private TextView addressView;
	HorizontalListView userList;
	DisplayImageOptions imageOptions;
	int activityId;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	ArrayList<ApplyUser> applyUsers;
	
	/**
	 * A Handler built this way binds to the Looper of the thread that constructs the fragment.
	 */
	Handler handler = new ApplyUserHandler(this);

	
	/**
	 * The handler goes into a static field shared by every instance, so the latest newInstance
	 * call decides where address clicks are sent.
	 */
	public static MessageDetailFragment newInstance(MessageEntity messageEntity, int activitiesId, Handler handler) {
		MessageDetailFragment fragment = new MessageDetailFragment();
		Bundle args = new Bundle();
		args.putSerializable(MESSAGE_ENTITY_KEY, messageEntity);
		args.putInt("activities_id", activitiesId);
		fragment.setArguments(args);
		MessageDetailFragment.callbackHandler = handler;
		return fragment;
	}

	/**
	 * Same reflective reset of the private child fragment manager as in MapFragment; a missing or
	 * inaccessible field becomes a RuntimeException.
	 */
	@Override
	public void onDetach() {
		super.onDetach();		
		try {
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		messageEntity = (MessageEntity) arguments.getSerializable(MESSAGE_ENTITY_KEY);
		// A missing "activities_id" argument yields 0.
		activityId = arguments.getInt("activities_id");
		
		// Avatars show head_icon while loading, for an empty URL and on failure. They are cached
		// in memory and on disk and drawn with a RoundedBitmapDisplayer of radius 120.
		imageOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.head_icon)
		.showImageForEmptyUri(R.drawable.head_icon).showImageOnFail(R.drawable.head_icon)
		.cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(120))
		.build();
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.fragment_message, null);
		
		((TextView) mView.findViewById(R.id.tv_message_username)).setText("组织者："+messageEntity.getUsername());
		((TextView) mView.findViewById(R.id.tv_message_time)).setText(messageEntity.getBegintime()+"~"+messageEntity.getEndtime());
		((TextView) mView.findViewById(R.id.tv_message_address)).setText(messageEntity.getAddress());
		TextView peonum = (TextView) mView.findViewById(R.id.tv_message_peonum);
		// The resolved color is inserted as its int value into the font tags below.
		int orderColor = getResources().getColor(R.color.person_stylecolor);
		
		String peonumStr= "";
		// isconfine 0 gives the no-limit text; otherwise the limit is highlighted. Example:
		// confinenum 20, interestnum 5 and registnum 3 give "限20人" followed by "5人感兴趣" and "已报3人",
		// with the three numbers colored.
		String peonum1 =messageEntity.getIsconfine()==0? "人数不限":"限<font color = '"+orderColor+"'>"
		+messageEntity.getConfinenum()+"</font>人 "; 
		String peonum2 ="&nbsp;&nbsp;&nbsp;<font color = '"+orderColor+"'>"
		+messageEntity.getInterestnum()+"</font>人感兴趣&nbsp;&nbsp;&nbsp; " +
				"已报<font color = '"+orderColor+"'>"+messageEntity.getRegistnum()+"</font>人"; 
		peonumStr =  peonum1+peonum2;		
		peonum.setText(Html.fromHtml(peonumStr));
		
	    // Expenses of exactly "0" show the free text; any other value is shown colored with a yuan
	    // sign before it.
	    if(messageEntity.getExpenses().equals("0")){
	    	((TextView) mView.findViewById(R.id.tv_message_money)).setText("免费"); 
		}else{
			((TextView) mView.findViewById(R.id.tv_message_money)).setText(Html.fromHtml("<font color = "+orderColor+">￥"
			+messageEntity.getExpenses()+"</font>"));
		}
		((TextView) mView.findViewById(R.id.tv_message_js)).setText(messageEntity.getIntro());
		((TextView) mView.findViewById(R.id.tv_message_phone)).setText(messageEntity.getTel());
		((TextView) mView.findViewById(R.id.tv_message_tshi)).setText(messageEntity.getPrompt());
		((TextView) mView.findViewById(R.id.tv_message_xcap)).setText(messageEntity.getScheduling());
		((TextView) mView.findViewById(R.id.tv_message_zbyq)).setText(messageEntity.getRequired());
		((TextView) mView.findViewById(R.id.tv_message_baoming)).setText("("+messageEntity.getRegistnum()+"人)");
		
		// This is the same address view filled above; the click listener is attached to it here.
		addressView = (TextView) mView.findViewById(R.id.tv_message_address);
		addressView.setOnClickListener(new RegClickListener(this));
		loadRegList(1);

		userList= (HorizontalListView) mView.findViewById(R.id.hv_message_bmuser);
		userList.setOnItemClickListener(new EntrantClickListener(this));
	
		
		return mView;
	}
	/**
	 * Static, so it is shared by every instance; newInstance sets it and RegClickListener sends to
	 * it.
	 */
	static Handler callbackHandler;
	
	public void loadRegList(int pageNo) {		
		// The page size is fixed at 7. With no network no request is made and the message is never
		// sent, so the avatar strip stays without an adapter.
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getActivity())) {
			msg.what = 0;
		} else {					
			RequestParams params = new RequestParams();
			params.put("activitiesid", ""+activityId);
			params.put("pageNo", "" +pageNo);
			params.put("pageSize", "7");		
			RestClient.post("hd_getRegList", params,
					new RegListCallback(this, msg));
		}
	}
	
	
	/**
	 * Reads applyUsers directly, so it must be created only after RegListCallback has filled that
	 * list, as ApplyUserHandler does.
	 */
	class ApplyUserAdapter extends BaseAdapter {

		public ApplyUserAdapter() {
			if(getActivity()== null){
			}
		}

		public int getCount() {
			return applyUsers.size();
		}

		public ApplyUser getUser(int position) {
			return applyUsers.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public Object getItem(int position) {
			return getUser(position);
		}

		public View getView(int position, View convertView,
				ViewGroup parent) {
			// Each call inflates a fresh row, then loads the avatar from the registrant's regpic
			// URL with the shared options.
			convertView = LayoutInflater.from(getActivity()).inflate(R.layout.message_iv, null);
			ImageView imageView = (ImageView) convertView
					.findViewById(R.id.powerImageView1);

			String url = getUser(position).getRegpic();
			imageLoader.displayImage(url, imageView, imageOptions);
			return convertView;
		}

	}

	
	
}
