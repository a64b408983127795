/*
 * Shows one masseur passed in the launching intent: a list header is filled from that masseur's
 * fields, and the list below holds projects loaded with a sort type picked from a radio tab. The
 * masseur extra is read in onCreate before initViews, because initTitleBar and bindData both read
 * from it. The screen can also favourite the masseur, share it, open its comments or
 * certification, and book a selected project through an order dialog once the user is logged in.
 * Server replies go to callback and listener classes built with this activity. When the screen is
 * destroyed, the shared order entity on the application object is reset.
 */
package com.hr.activity.personal.massage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.hr.DHotelApplication;
import com.hr.base.BaseActivity;
import com.hr.order.activity.LoginActivity;
import com.hr.activity.mypersonal.NailArtCommentListActivity;
import com.hr.adapter.MasseurProjectAdapter;
import com.hr.image.ProjectListModel;
import com.hr.entity.OrdeSubmitEntity;
import com.hr.entity.personaltailor.Artificer;
import com.hr.entity.personaltailor.Order;
import com.hr.entity.personaltailor.Project;
import com.hr.entity.personaltailor.ServiceScope;
import com.hr.entity.personaltailor.po.PtOrderDetails;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.NetworkUtil;
import com.hr.util.OrderFormDialog;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

/**
 * 推拿师详情
 * 
 */
public class MasseurDetailsActivity extends BaseActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {
	/**
	 * Radio tabs in the list header; onCheckedChanged turns the checked tab into a numType from 0
	 * to 3 and reloads the project list with it.
	 */
	private RadioGroup tabGroup;
	protected static final String TAG = "MasseurDetailsActivity"; 
    /**
     * Intent extra key for the Serializable Artificer; the extra must be present, since the title
     * bar and bindData read from it without a null check.
     */
    public static final  String ARTIFICER_KEY="artificer";
    XListView listView;
    /**
     * onClick reads selectedId and defaultSelectedId from this adapter to find the project chosen
     * for booking.
     */
    MasseurProjectAdapter adapter;
    
    private LinearLayout allCommentLayout;//全部评论
    private LinearLayout certLayout;
    private ImageView picView;// 头像
    private TextView numView;// 编号 
    private TextView nameView;// 姓名 
    private TextView orderNumberView;//订单量
    private TextView gradeView;// 级数
    private TextView distanceView;// 距离
    private TextView sexView;// 性别
    private RelativeLayout levelLayout;
    LinearLayout loadingLayout;//加载框布局
    private ImageView backButton;

    private TextView serviceScopeView;// 服务范围
    private TextView experienceView;// 工作经验
    private TextView commentCountView;// 全部评价

    private DisplayImageOptions displayOptions;
   
    ImageView favoriteButton;//收藏按钮
    private ImageView shareButton;
    private ImageView expandButton;//展开按钮
    private RadioButton startRadio;//按什么类型排序
    private TextView goodRateView;//好评率
    private TextView moneyView;//人均
    private TextView addressView;//地址
    private Button submitButton;
    Artificer artificer;
    
    /**
     * 本地图片加载
     */
    private FinalBitmap bitmapLoader;
    /**
     * 默认图面
     */
    private Bitmap defaultBitmap;
    DHotelApplication app;
    private TextView infoView;
    
    protected ImageLoader imageLoader = ImageLoader.getInstance(); 
    /**
     * Starts false; each click on the down_up arrow flips it, swaps the arrow drawable and shows
     * or hides the intro text.
     */
    private boolean expanded;
    boolean firstLoad = true;
    
	ProjectListModel helper;

	Handler handler=new MasseurDetailsHandler(this);

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_masseur_details);
		// Registers this screen in the ActivityStack singleton.
		ActivityStack.getInstance().push(this);
		app = (DHotelApplication) getApplicationContext();
		// 获取本地图片加载对象
		bitmapLoader = FinalBitmap.create(this);
		// 如果图片未加载时的默认图片
		defaultBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.img_chat_error);
		// 获取推拿师
		artificer=(Artificer) getIntent().getSerializableExtra(ARTIFICER_KEY);
		
		// Avatar options: head_icon is shown while loading, for an empty URI and on failure, and
		// images are cached in memory and on disk. RoundedBitmapDisplayer(120) rounds the corners
		// with a 120-pixel radius; bindData uses these options for picView.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.head_icon)
		.showImageForEmptyUri(R.drawable.head_icon)
		.showImageOnFail(R.drawable.head_icon)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.displayer(new RoundedBitmapDisplayer(120))
		.build();
        
		// 初始化view
		initViews();

	}

	@Override
	public void initViews() {
		super.initViews();
		// Sets the title to the masseur's real name, so artificer must already be assigned.
		initTitleBar();

		// 列表
		listView = (XListView) findViewById(R.id.lv_income);
		// 初始化适配器
		adapter = new MasseurProjectAdapter(this);

		// 添加头view
		View headView = LayoutInflater.from(this).inflate(
				R.layout.layout_masseur_head, null);
		// The header is inflated with no parent, so every header widget below is found through
		// headView. Only loadingLayout, submitButton and shareButton come from the activity
		// layout.
		listView.addHeaderView(headView);
		// 匹配控件
		picView = (ImageView) headView.findViewById(R.id.iv_project_pic);
		nameView = (TextView) headView.findViewById(R.id.tv_project_name);
		numView = (TextView) headView.findViewById(R.id.tv_project_num);
		gradeView = (TextView) headView.findViewById(R.id.tv_project_grade);
		moneyView=(TextView) headView.findViewById(R.id.tv_project_money);
		sexView=(TextView) headView.findViewById(R.id.tv_project_sex);
		orderNumberView=(TextView) headView.findViewById(R.id.tv_project_order_number);
		levelLayout=(RelativeLayout) headView.findViewById(R.id.rl_level);
		
		addressView=(TextView) headView.findViewById(R.id.tv_project_address);
		distanceView = (TextView) headView.findViewById(R.id.tv_project_distance);

		serviceScopeView = (TextView) headView
				.findViewById(R.id.tv_masseur_fwfw);
		experienceView = (TextView) headView.findViewById(R.id.tv_masseur_gzjy);
		commentCountView = (TextView) headView
				.findViewById(R.id.tv_masseur_plnum);
		goodRateView = (TextView) headView.findViewById(R.id.tv_masseur_goodnum);
		startRadio=(RadioButton) headView.findViewById(R.id.rb_start);
		loadingLayout=(LinearLayout) findViewById(R.id.theme_loading_layout);
		tabGroup=(RadioGroup) headView.findViewById(R.id.rg_bar);
		submitButton=(Button) findViewById(R.id.btn_masseur);
		allCommentLayout=(LinearLayout) headView.findViewById(R.id.ll_all_comment);
		certLayout=(LinearLayout) headView.findViewById(R.id.ll_renzheng);
		shareButton=(ImageView) findViewById(R.id.share);
		
		expandButton=(ImageView) headView.findViewById(R.id.down_up);
		expandButton.setOnClickListener(this);
		infoView=(TextView) headView.findViewById(R.id.masseur_info);
				
		//设置监听事件
		shareButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		tabGroup.setOnCheckedChangeListener(this);
		// Both pull actions are off, because loadProjects asks for page 1 with a page size of 9999
		// and so gets the whole list in one request.
		listView.setPullLoadEnable(false);//上拉加载更多
		listView.setPullRefreshEnable(false);
		// 查看所有评论
		allCommentLayout.setOnClickListener(this);
		// 查看认证信息
		certLayout.setOnClickListener(this);
		//加载项目数据
		loadProjects(0);
		listView.setOnItemClickListener(new MasseurItemClickListener(this));

		// 绑定数据
		bindData();

	}

	/**
	 * 初始界面的的数据
	 */
	public void bindData() {
		// 加载图片
		imageLoader.displayImage(artificer.getShowpic(), picView,
				displayOptions); 
		infoView.setText(artificer.getIntro());
		// 显示名字
		nameView.setText(artificer.getRealname());
		orderNumberView.setText(artificer.getCountOrder()+"单");
		// getAveragePrice() must be non-null, because doubleValue() is called on it directly.
		moneyView.setText("均价: ￥"+AppUtils.formatPrice(artificer.getAveragePrice().doubleValue()));
		// 性别
		if(artificer.getSex()==1){
			sexView.setText("男");
		}else{
			sexView.setText("女");
		}
		// 等级
		gradeView.setText(artificer.getLevelName());
		// getLevelName() must be non-null. Only the exact text 特级推拿师 gets the top-level colour and
		// background; other levels keep the layout's defaults.
		if(artificer.getLevelName().equals("特级推拿师")){
			gradeView.setTextColor(getResources().getColor(R.color.level_Top));
			levelLayout.setBackground(getResources().getDrawable(R.drawable.person_massage_text_level));
		}
	
		//地址
		addressView.setText(artificer.getLocation().equals("")?"未知":artificer.getLocation());

		String serviceScopeStr="服务范围: ";
		 // Joins the area names with 、 and puts no separator after the last one. For example,
		 // areas A, B and C give "服务范围: A、B、C". A null or empty list leaves only the prefix.
		 if(artificer.getScopeList()!=null){
			 for(int i=0;i<artificer.getScopeList().size();i++){
	        	ServiceScope serviceScope=artificer.getScopeList().get(i);
	        	if(i<artificer.getScopeList().size()-1){
	        		serviceScopeStr=serviceScopeStr+serviceScope.getAreaName()+"、";
	        	}else{
	        		serviceScopeStr=serviceScopeStr+serviceScope.getAreaName();
	        	}
	         }
		 }
		serviceScopeView.setText(serviceScopeStr);
		experienceView.setText("工作经验: " + artificer.getWorkExperience());
		// The three counts are added as ints before ")" is appended, so order 5, good 6 and bad 1
		// show "全部评价(12)".
		commentCountView.setText("全部评价"+"("+(artificer.getCountOrder()+artificer.getCountGood()+artificer.getCountBad()+")"));
		int rate;
		// A total of zero is caught here to avoid dividing by zero. Otherwise integer division
		// drops the fraction: 6 good out of 12 gives 600/12 = 50%, and 2 out of 3 gives 200/3 =
		// 66%.
		if((artificer.getCountOrder()+artificer.getCountGood()+artificer.getCountBad())==0){
			goodRateView.setText("0%好评率");
		}else{
			rate=artificer.getCountGood()*100/(artificer.getCountOrder()+artificer.getCountGood()+artificer.getCountBad());
			goodRateView.setText(rate+"%好评率");
		}

		// 显示距离
		Double distance = artificer.getDistance();

		// The Double is unboxed here, so a null distance would throw. A value of zero or less
		// hides the view; 3.5 shows formatPrice(3.5) followed by 公里.
		if (distance <= 0) {
			distanceView.setVisibility(View.GONE);
		} else {
			distanceView.setVisibility(View.VISIBLE);
			distanceView.setText(AppUtils.formatPrice(distance) + "公里");
		}
		// The favourite star comes from the activity layout, not the header. A flag of 1 shows the
		// xing drawable, and any other value shows top_xing.
		favoriteButton=(ImageView) findViewById(R.id.favirate);
		//收藏显示
		if(artificer!=null&&artificer.isFavorites()==1){
			favoriteButton.setImageResource(R.drawable.xing);
		}else{
			favoriteButton.setImageResource(R.drawable.top_xing);
		}
		// 收藏
		favoriteButton.setOnClickListener(new MasseurFavoriteClickListener(this));
	}

	/**
	 * 取消收藏
	 */
	final void cancelFavorite() {
		Message msg = new Message();
		msg.what = 1;
		// When offline, no request is sent and the favourite state is left as it was; msg only
		// records 0 or 1.
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
			
		} else {
			// Posts the masseur id, the industry id from app.getOrderStatus() and the login token
			// to favoritesArtificerCancel, and MasseurDetailsResponseHandler handles the reply.
			RequestParams params = new RequestParams();
			params.put("artificerId", artificer.getId() + "");
			params.put("industryId", app.getOrderStatus() + "");
			params.put("token", PrefsUtil.getToken());
			RestClient.post("personaltailor/favoritesArtificerCancel", params,
					new MasseurDetailsResponseHandler(this));
		}

	}
	/**
	 * 收藏
	 */
	final void addFavorite() {
		Message msg = new Message();
		msg.what = 1;
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			msg.what = 0;
		} else {
			// Same parameters as cancelFavorite, but sent to favoritesArtificerOk with a
			// MasseurDetailsCallback handling the reply.
			RequestParams params = new RequestParams();
			params.put("artificerId", artificer.getId() + "");
			params.put("industryId", app.getOrderStatus() + "");
			params.put("token", PrefsUtil.getToken());
			RestClient.post("personaltailor/favoritesArtificerOk", params,
					new MasseurDetailsCallback(this));
		}

	}

	// 初始化
	private void initTitleBar() {
		// 标题栏
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		// 标题栏
		TextView titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText(artificer.getRealname());
	}

	/**
	 * 视图单击
	 */
	@Override
	public void onClick(View request) {
		switch (request.getId()) {
		case R.id.btn_masseur:
			// Booking needs a login; a selectedId of -1 means no project has been picked, so only
			// a toast is shown.
			if (PrefsUtil.isLogin()) {
				if (adapter.selectedId == -1) {
					AppUtils.showToast(this, "请选择服务项目!");
					return;
				}

				// The project is looked up by defaultSelectedId (the position) while the guard above checks
				// selectedId, so both must be kept in step by the adapter.
				Project project = adapter.getProject(adapter.defaultSelectedId);

				// The dialog and its MasseurBookingListener get the same Project instance.
				OrderFormDialog dialog = new OrderFormDialog(this, project);
				dialog.setListener(new MasseurBookingListener(this, project));
				dialog.show();
			}else{
				// A user who is not logged in is sent to LoginActivity with the extra type set to
				// no.
				AppUtils.showToast(this, "请先登录");
				Intent intent=new Intent();
				intent.putExtra("type", "no");
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.gohome_btn:
			Intent it=new Intent();
			// The back arrow finishes with result code 20 and an empty intent, the same code the
			// back key uses.
			setResult(20, it);
			finish();
			break;
		case R.id.down_up:	
			if(expanded){
				expandButton.setBackgroundResource(R.drawable.detail_down);
				infoView.setVisibility(View.GONE);
				expanded=false;
				
			}else{
				expandButton.setBackgroundResource(R.drawable.detail_up);
				infoView.setVisibility(View.VISIBLE);
				expanded=true;
			}
			break;
		case R.id.ll_renzheng:
			// Passes the masseur's authentication value to AuthenticationActivity under the key
			// authentication.
			Intent intent=new Intent(this,AuthenticationActivity.class);
			intent.putExtra("authentication", artificer.getAuthentication());
			startActivity(intent);
			break;
		case R.id.ll_all_comment://查看全部评论
			// Builds an Order whose only real value is the masseur id; the order id and the
			// project id of its single detail are both set to 0. It is passed to the comment list
			// under the key data.
			PtOrderDetails details = new PtOrderDetails();
			Order order = new Order();
			ArrayList<PtOrderDetails> detailss = new ArrayList<PtOrderDetails>();
			detailss.add(details);
			order.setDetailsList(detailss);
			order.setArtificerId(artificer.getId());
			order.setId(0);
			order.getDetailsList().get(0).setProjectId(0);
			Intent intent1 = new Intent(this, NailArtCommentListActivity.class);
			intent1.putExtra("data", order);
			startActivity(intent1);
			break;
		case R.id.share:
			// Sharing runs only when the weixinid preference is not empty and artificer is set. It
			// passes 10, the masseur id, the name as title, an empty description and the avatar
			// URL.
			if(!PrefsUtil.getString("weixinid", "").equals("")){
				if(artificer!=null){
					AppUtils.shareContent(10, artificer.getId()+"", this, artificer.getRealname(), "", artificer.getShowpic());
				}
				
			} 
			break;
		}
	}

	// 加载项目列表
	public void loadProjects(int numType) {
		Message msg = new Message();
		msg.what = 1;
		// When offline, no request is sent and the list keeps its current rows.
		if (!NetworkUtil.isNetworkAvailable(this) ) {
			msg.what = 0;
		} else {
		
			RequestParams params = new RequestParams();
			// agentId, industryId and industryCategoryId come from the app's sortMode, orderStatus
			// and tabIndex fields, and cityId comes from the personnal_cityid preference,
			// defaulting to 0.
			params.put("agentId", app.sortMode + "");
			params.put("artificerId", artificer.getId() + "");
			params.put("industryId", app.orderStatus + "");
			params.put("industryCategoryId", app.tabIndex + "");
			params.put("pageno", "1");
			params.put("numType", numType+"");
			params.put("pagesize", 9999 + "");
			params.put("cityId", PrefsUtil.getInt("personnal_cityid",0)+"");
			// MasseurInfoCallback receives msg with what set to 1.
			RestClient.post("personaltailor/searchProjectPage", params,
					new MasseurInfoCallback(this, msg));
		}

	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Switches on the group's checked id instead of the checkedId argument. rb_start, rb_fj,
		// rb_rm and rb_gd map to 0, 1, 2 and 3, and any other id loads nothing.
		switch(group.getCheckedRadioButtonId()){
		case R.id.rb_start:loadProjects(0);break;
		case R.id.rb_fj:loadProjects(1);break;
		case R.id.rb_rm:loadProjects(2);break;
		case R.id.rb_gd:loadProjects(3);break;
		}
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Replaces the booking state that other order screens read from app.orderSubmit with an
		// empty entity.
		if(app!=null)
			app.orderSubmit=new OrdeSubmitEntity();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key sets result code 20 and finishes, then still passes the event on to super.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			setResult(20);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
