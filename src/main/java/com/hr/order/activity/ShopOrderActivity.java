/*
 * Shows one shop's dishes in a pull-to-refresh list and lets the user put dishes into a cart that
 * is the same list object as ShopsActivity.orderList. onCreate reads the intent extras, then
 * initViews builds the title bar and the sliding category menu, requests the categories and wires
 * the list listeners. loadData installs the adapters and fetches the first page through
 * loadOrderList, which appends parsed rows to orderList and reports the outcome to messageHandler.
 * The adapter checks every row against the cart through findOrderById, and refreshList repaints it
 * and the quantity badge from onStart and onResume. Adding a dish can play a fly animation from
 * the dish to the my-order button on a transparent layer over the window.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.adapter.SelectableTextAdapter;
import com.hr.base.BaseActivity;
import com.hr.entity.OrderEntity;
import com.hr.entity.OrderProductEntity;
import com.hr.net.ApiConstants;
import com.hr.net.HttpClient2;
import com.hr.net.HttpResponse2;
import com.hr.net.RestClient;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.Logger;
import com.hr.util.NetworkUtil;
import com.hr.widgets.XListView;
import com.loopj.android.http.RequestParams;
import com.slidingmenu.lib.SlidingMenu;
import com.umeng.analytics.MobclickAgent;
import com.jalmevex.huaibei.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import net.tsz.afinal.FinalBitmap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺菜品列表与点菜
 */
public class ShopOrderActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = null;
    protected static final int ATTR_DEFAULT = 1;
    private static final int STATE_NONE = 0;
    
    private int pendingCount = 0;
    private String model;
    boolean isOrder; 
    private boolean fromLianjie;
    protected  ImageView ivCartIcon;
    protected  ImageView ivHeader;
    private  ViewGroup flyOverlay;
    Button btn_myorder;
    private TextView  tv_listtype, tvTitle;
    private ImageView ivGoHome;
    private   String shopId;
    private  TextView tvOrderNum;
    SlidingMenu slidingMenu;
    LinearLayout loadinglayout;
    private ListView menuList;
    private   Dialog alertDialog;
    int screenWidth;
    ShopOrderActivity.OrderAdapter orderAdapter;
    private ArrayList<String>  categoryNames;
    ArrayList<OrderProductEntity> productList; 
    /**
     * Static, so it outlives this activity instance; initViews points it at
     * ShopsActivity.orderList, so both screens read and change one list.
     */
    public static ArrayList<OrderEntity> cartOrders;
    /**
     * Rows shown by OrderAdapter; the adapter keeps this same list object, so rows that
     * loadOrderList appends appear after notifyDataSetChanged.
     */
    ArrayList<OrderEntity> orderList;
    /**
     * Starts at 1 and is sent as the pageNo parameter with every product-list request.
     */
    protected int pageNo = 1;
    /**
     * Category id for the first load in loadData; it stays empty unless the activity was opened
     * with islianjie true, in which case it comes from the shopordertype extra.
     */
    protected String orderType="";
    XListView listOrder;
    Context context;

      /**
       * Receives the message built by loadOrderList: what is 1 once a response was parsed and 0
       * when the response was null or the request or parsing failed.
       */
      Handler messageHandler = new ShopOrderHandler(this);
      
      
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ActivityStack.getInstance().push(this);
        model  =getIntent().getStringExtra("model");
        isOrder = getIntent().getBooleanExtra("isOrder", true);
        fromLianjie = getIntent().getBooleanExtra("islianjie", false);
        // fromLianjie and orderType must be set before initViews, because initTitleBar reads
        // fromLianjie to decide whether the list type switch is shown.
        if(fromLianjie)  orderType= getIntent().getStringExtra("shopordertype");
        context=this;
        initViews();
    }
    
    @Override
    public   void   initViews() {
        WindowManager wm = (WindowManager) this   .getSystemService(Context.WINDOW_SERVICE);
        // Kept for showAlertDialog, which sizes its dialog from this width.
        screenWidth = wm.getDefaultDisplay().getWidth();
        loadinglayout = (LinearLayout) this.findViewById(R.id.theme_loading_layout);
        this.addAnimation = AnimationUtils.loadAnimation(this, R.anim.applaud_animation);
        this.tvAddAnimation = (TextView) this.findViewById(R.id.addAnimation);
        btn_myorder = (Button) this.findViewById(R.id.my_order);
        btn_myorder.setOnClickListener(this);
        // Read before loadCategories below, which posts it as the shopid parameter.
        shopId = this.getIntent().getStringExtra("shopid");
        initTitleBar();
        // menuList is created only here, and loadData later fills it with category names, so this
        // must run before loadData.
        initSlidingMenu();//加载二级list
        orderList = new ArrayList<OrderEntity>();
        productList = new ArrayList<OrderProductEntity>();
        // The result goes to ShopOrderCategoryCallback together with a prepared message.
        loadCategories();
        tvOrderNum = (TextView) findViewById(R.id.order_num);
        listOrder = (XListView) findViewById(R.id.list_order);                   
        listOrder.setPullLoadEnable(true);
        listOrder.setPullRefreshEnable(true);
        cartOrders = new ArrayList<OrderEntity>();
        // The cart becomes the very list that ShopsActivity holds, so quantities changed here are
        // still there after this screen closes.
        cartOrders =ShopsActivity. orderList;
        listOrder.setOnItemClickListener(new ShopOrderItemClickListener(this));
        listOrder.setXListViewListener(new ShopOrderRefreshListener(this));
        super.initViews();
    }
    /**
     * Ends both the pull-down refresh and the load-more indicators and stamps the refresh time
     * label.
     */
    final void stopLoading() {

        listOrder.stopRefresh();
        listOrder.stopLoadMore();
        listOrder.setRefreshTime("刚刚");
    }
    
    
    /**
     * Adds one to the quantity of the first cart entry whose product id matches and returns true;
     * it returns false when nothing matches, including when the cart is empty. The quantity is
     * stored as a string, so it is parsed, incremented and written back: "2" becomes "3". A
     * non-numeric quantity throws NumberFormatException.
     */
    protected boolean addExistingProduct(String productId) {

        boolean result = false;
        for (OrderEntity nc : cartOrders) {
            if (nc.getProductid().equals(productId)) {
                nc.setProductmum("" + (Integer.parseInt( nc.getProductmum())+1));
                result = true;
                break;
            }
        }
        return result;
    }

  
    
    @Override
    public void loadData() {

        // The adapter wraps orderList itself rather than a copy, so later pages need only
        // notifyDataSetChanged and no new adapter.
        this.orderAdapter = new ShopOrderActivity.OrderAdapter(this, orderList);
        listOrder.setAdapter(this.orderAdapter);
        categoryNames = new ArrayList<String>();
        // One menu entry per productList element, in the same order, so a menu position is also an
        // index into productList.
        for (int i = 0; i < productList.size(); i++) {
            categoryNames.add(productList.get(i).getCategroyname());
        }
        menuList.setAdapter(new SelectableTextAdapter(this, categoryNames));

        super.loadData();
        // With the default empty orderType, the catid parameter is sent as an empty string.
        loadOrderList(this.orderType);
    }
    
    
    
    
    

    /**
     * 初始化侧滑菜单栏的全部点击事件
     */
    private void initSlidingMenu() {

         slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(1);
        // 设置触摸屏幕的模式
        slidingMenu.setTouchModeAbove(0);
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        // 设置滑动菜单的偏移量
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        slidingMenu.setFadeEnabled(true);
        slidingMenu.setFadeDegree(0.35f);

        slidingMenu.attachToActivity(this, 0);
        slidingMenu.setMenu(R.layout.slide_menu);

        View vmenu = slidingMenu.getMenu();
        Button btTui = (Button) vmenu.findViewById(R.id.all);

        menuList = (ListView) vmenu.findViewById(R.id.listmenu);
        // The all button goes to ShopOrderToggleClickListener, and picking a category row goes to
        // ShopOrderCategoryItemClickListener.
        btTui.setOnClickListener(new ShopOrderToggleClickListener(this));
        menuList.setOnItemClickListener(new ShopOrderCategoryItemClickListener(this));

    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {

        tvTitle = (TextView) findViewById(R.id.title_name);
        // The titleName extra is used unless it is null, empty or whitespace, in which case the
        // fixed default title is shown.
        if (StringUtils.isNotBlank(getIntent().getStringExtra("titleName"))) {
            tvTitle.setText(getIntent().getStringExtra("titleName"));
        } else {
            tvTitle.setText("菜品");
        }
        this.ivGoHome = (ImageView) findViewById(R.id.gohome_btn);
        this.ivGoHome.setVisibility(View.VISIBLE);
        this.ivGoHome.setOnClickListener(this);
        this.tv_listtype = (TextView) findViewById(R.id.list_type_text);
        // The category switch is hidden when opened with islianjie, where the category came from
        // the intent; its click listener is still attached.
        if (!fromLianjie) {
            this.tv_listtype.setVisibility(View.VISIBLE);
        } else {
            this.tv_listtype.setVisibility(View.GONE);
        }
        this.tv_listtype.setOnClickListener(this);
    }

    /** 在装饰视图中创建一个透明覆盖层,用于展示addCart动画 */
    private ViewGroup createDecorLayout() {

        ViewGroup decorView = (ViewGroup) this.getWindow().getDecorView();

        // The layer fills the whole decor view, so margins on its child work as window coordinates
        // for the flying image.
        LinearLayout flyLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        flyLayout.setLayoutParams(lp);
        flyLayout.setId(Integer.MAX_VALUE); // View ID设为最大
        flyLayout.setBackgroundResource(android.R.color.transparent);
        // Each call adds one more layer to the decor view; none is removed in this method.
        decorView.addView(flyLayout);

        return flyLayout;
    }

    /**
     * 将addCart View放在动画初始位置
     * 
     * @param parent  在装饰视图中创建一个透明覆盖层
     * @param view    动画View
     * @param location 动画初始位置
     * @return 初始位置放置好的View
     */
    private View layoutFlyView(ViewGroup parent, View view, int[] location) {
        // location holds the window x at index 0 and y at index 1, as getLocationInWindow fills
        // it; {120, 300} gives leftMargin 120 and topMargin 300. parent is not read; the view must
        // already sit in the LinearLayout layer for these params to take effect.
        int x = location[0];
        int y = location[1];

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;

        view.setLayoutParams(layoutParams);
        return view;
    }

    

    final void playAddAnimation(View buyImg, int[] start_location) {
        this.flyOverlay = null;
        // A new layer is created on every call and flyOverlay keeps only the latest one. buyImg
        // must have no parent yet, or addView throws IllegalStateException.
        this.flyOverlay = this.createDecorLayout();
        this.flyOverlay.addView(buyImg);
        View addCt = layoutFlyView(this.flyOverlay, buyImg, start_location);

        int[] end_location = new int[2];
        this.btn_myorder.getLocationInWindow(end_location);
        // Offsets from the start point to the my-order button: a start of {100, 400} and a button
        // at {600, 1200} give dx 500 and dy 800.
        int dx = end_location[0] - start_location[0];
        int dy = end_location[1] - start_location[1];

        // 水平移动动画
        TranslateAnimation anim1 = new TranslateAnimation(0, dx, 0, 0);
        // The horizontal part moves at constant speed.
        anim1.setInterpolator(new LinearInterpolator());
        anim1.setRepeatCount(0);// 动画播放次数
        anim1.setFillAfter(true);
        // 垂直移动抛物线效果
        TranslateAnimation anim2 = new TranslateAnimation(0, 0, 0, dy);
        // The vertical part speeds up, so together with the linear horizontal part the image
        // follows a curve that drops faster near the button.
        anim2.setInterpolator(new AccelerateInterpolator());
        anim2.setRepeatCount(0);// 动画播放次数
        anim1.setFillAfter(true);
        // 两动画叠加
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(anim2);
        set.addAnimation(anim1);
        // The duration set on the set applies to both children, so both parts end together after
        // 600 ms.
        set.setDuration(600);// 动画时间

        addCt.startAnimation(set);
        // ShopOrderAnimationListener receives this activity and buyImg.
        set.setAnimationListener(new ShopOrderAnimationListener(this, buyImg));

    }

 

   

    /** 刷新购物车数量与主菜单列表 */
    protected void refreshList() {
        // Does nothing while the cart is null. Otherwise it updates the badge with the total
        // quantity and either refreshes the existing adapter or creates one on the first call.
        // Because onStart and onResume call it, returning from another screen shows cart changes
        // made there.
        if (cartOrders != null) {
            this.tvOrderNum.setText(this.getTotalCount());
            if (orderAdapter != null) {
                orderAdapter.notifyDataSetChanged();
                Logger.logTestInfo(TAG, "数据更新--notifyDataSetChanged");
            } else {
                orderAdapter = new ShopOrderActivity.OrderAdapter(this, orderList);
                listOrder.setAdapter(orderAdapter);
                Logger.logTestInfo(TAG, "数据更新");
            }
        }
    }

    private TextView  tvAddAnimation;
   @Override
 public void onClick(View v) {

     Intent intent = new Intent();
     switch (v.getId()) {
     case R.id.gohome_btn:
         finish();// 返回
         break;
     case R.id.my_order:

         // Opens the order screen only when the cart has entries, passing the whole cart list,
         // shopId and model as extras.
         if (cartOrders.size() > 0) {
             intent.putExtra("shopid",shopId);
             intent.putExtra("orderlist",cartOrders);
             intent.putExtra("model", model);
             intent.setClass(ShopOrderActivity.this, MyNowOrderActivity.class);
             startActivity(intent);
         } else {
             AppUtils.showToast(context, "您的菜单还没有菜品");
         }
         break;
     case R.id.list_type_text:
         // Once loadData has filled the category names, the button toggles the menu; with none
         // loaded, it requests the categories again instead.
         if (categoryNames.size() > 0) {
             slidingMenu.toggle();
         } else {
             loadCategories();
         }
         break;
     default:
         break;
     }
 }
    
    public void loadCategories() {
        final Message message = new Message();
        // what starts at 1 and becomes 0 without a network; in that case no request is made and
        // this method sends the message nowhere.
        message.what = 1;           
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            message.what = 0;                  
        } else {            
             final RequestParams p=new RequestParams();  
             p.put("shopid",shopId);
            RestClient.post(ApiConstants.productCategoryListApi, p, new ShopOrderCategoryCallback(this,message));                    
          
        }
    }
    
    /** @param catId 分类ID */
    public   void loadOrderList(String catId) {
        // The post returns its response directly, so this blocks the calling thread until the
        // server answers. Parsed rows are appended to orderList without clearing it, so a caller
        // that wants only one category's rows must clear the list first. Each path that ends
        // normally or catches an IOException or JSONException sends msg to messageHandler.
        final Message  msg = new Message ();
        msg.what =0; 
    String url =  ApiConstants.apiBaseUrl+ ApiConstants.getProductListByCatIdApi;
    try {
        HashMap<String,String>   paramsMap = new HashMap<String,String>();
        paramsMap.put("shopid", this.shopId);
         paramsMap.put("catid", catId);
        paramsMap.put("pageNo", java.lang.Integer.toString(this.pageNo));
        // Ten products are requested per page.
        paramsMap.put("pageSize","10");
        HttpResponse2 response= new  HttpClient2().post(url, paramsMap);        
        Logger.logTestInfo("###########################", url+ paramsMap.toString());
        if(response!= null )    {         
        response.getResponseCode();
        Logger.logTestInfo("###########################", response.getBody().toString());
        Logger.logTestInfo("OrderActivity", response.getBody().toString());
        // The body must be a JSON object; anything else throws JSONException, which is handled
        // below and leaves what at 0.
        final JSONObject json = new JSONObject(response.getBody().toString()); 
            // The array key is spelled "porductList" and must match the server response. If the
            // key is absent, optJSONArray returns null and no products are added.
            JSONArray curOrderList = json.optJSONArray("porductList");  
                if (curOrderList != null) for(int i = 0; i< curOrderList.length(); i++) {
                    
                    // Each array element becomes one OrderEntity, appended in server order after
                    // the rows already present.
                    final   OrderEntity   o = new  OrderEntity((JSONObject)curOrderList.opt(i));
                    this.orderList.add(o);
                }
                // what becomes 1 once a response was parsed, even when the product array was
                // missing or empty.
                msg.what =1;                 
         }
         messageHandler.sendMessage(msg);
        } catch (IOException e) {
           e.printStackTrace();
           messageHandler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();  messageHandler.sendMessage(msg);
        }
    }
    
    @Override
    public  void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
        this.refreshList();
        // 购物车数量
    }
    /**
     * 获得购物车中菜单项数量
     */
    private String getTotalCount() {

        // Quantities are strings and are summed as ints: "2" and "3" give "5", and an empty cart
        // gives "0". The total is returned as a String because TextView.setText(int) would treat
        // an int as a resource id.
        int totalCount = 0;
        for (OrderEntity om : cartOrders) {
            totalCount = totalCount + Integer.parseInt( om.getProductmum());
        }
        return  totalCount+"";
    }

    /**
     * 获得当前id对应的菜单对象
     * 
     * @param menuId
     */
    protected  OrderEntity findOrderById(String  menuId) {

         // Linear search that returns the first cart entry with this product id, or null. menuId
         // must not be null because equals is called on it; entries with a null id simply never
         // match.
         OrderEntity result = null;
        for (OrderEntity m : cartOrders) {
            if (menuId.equals(m.getProductid())) {
                result = m;
                break;
            }
        }
        return result;
    }
    
    /**
     * Binds each OrderEntity to a list_order_item row and marks dishes that are already in the
     * cart.
     */
    public class OrderAdapter extends BaseAdapter {

    	private ArrayList<OrderEntity> items;
        ShopOrderActivity activity;
        private FinalBitmap bitmapUtils;
        
        private ImageLoaderHelper storageUtil;
        public OrderAdapter(Activity activity, ArrayList<OrderEntity> orderList) {
            super();
            // Keeps the caller's list object, so rows appended to orderList become visible after
            // notifyDataSetChanged.
            this.items =orderList;
            this.activity = (ShopOrderActivity) activity;
            storageUtil = new ImageLoaderHelper();
            // Images load only while storage is mounted; otherwise bitmapUtils stays null, a toast
            // is shown, and getView skips image loading.
            if(storageUtil.isStorageMounted()){
                bitmapUtils = storageUtil.initImageLoader(activity);
            }else{
                Toast.makeText(activity, "sd卡不存在", Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public int getCount() {

            return items.size();
        }

        @Override
        public Object getItem(int arg0) {

            return items.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

         /**
          * This field is overwritten on every getView call, so the listeners below capture the
          * local ihViewHolder, which keeps pointing at its own row's holder.
          */
         ItemViewHolder holder = null;

        @Override
        public View getView(int arg0, View arg1, ViewGroup arg2) {

           this.holder = null;
            // A null convertView means a new row, whose holder is stored as the tag; a recycled
            // row gets its holder back from that tag.
            if (arg1 == null) {
                arg1 = activity.getLayoutInflater().inflate(R.layout.list_order_item, null);
                this.holder = new   ItemViewHolder(arg1);
                arg1.setTag(holder);
            } else {
                this.holder = ( ItemViewHolder)arg1.getTag();
            }
           final  ItemViewHolder ihViewHolder =  holder;
            arg1.setBackgroundResource(R.drawable.img_chat_error);
           final  OrderEntity order = items.get(arg0);
            // 判断是否只能点一份
            if (order.getIsover()==1) {
                this.holder.ivIsOver.setVisibility(View.GONE);
            } else {
                this.holder.ivIsOver.setVisibility(View.VISIBLE);
            }
            java.lang.StringBuilder builder = new java.lang.StringBuilder();
            // The quantity shown comes from the cart entry with the same product id, not from the
            // list row.
            final   OrderEntity   m = ShopOrderActivity.this.findOrderById(order.getProductid());
            if (m != null) {
                // 划过单子的样式
                if (order.isOrderOK()) {
                    // With a cart quantity of "2", the text is 已点2 followed by " /" and the unit.
                    builder.append("已点").append(m.getProductmum()).append(" /").append(order.getUnit());
                    holder.tvNumber.setText(builder.toString());
                    holder.ivOrderSuss.setVisibility(View.VISIBLE);
                    holder.tvNumber.setVisibility(View.VISIBLE);
                    holder.layoutBg.setBackgroundResource(R.color.person_stylecolor);
                } else {
                    // Each branch sets the marker, the count and the background, so a recycled row
                    // never keeps the previous dish's ordered look.
                    holder.ivOrderImg.setBackgroundResource(R.drawable.img_chat_error);
                    holder.layoutBg.setBackgroundResource(R.color.pop_backc_color_down);
                    holder.ivOrderSuss.setVisibility(View.GONE);
                    holder.tvNumber.setVisibility(View.GONE);
                }
            } else {

                holder.ivOrderImg.setBackgroundResource(R.drawable.img_chat_error);
                holder.layoutBg.setBackgroundResource(R.color.pop_backc_color_down);
                holder.ivOrderSuss.setVisibility(View.GONE);
                holder.tvNumber.setVisibility(View.GONE);
            }
            // Skips loading when the picture is an empty string, leaving the default background.
            if (bitmapUtils != null && !"".equals( order.getShoppic())) {
                bitmapUtils.display(holder.ivOrderImg, order.getShoppic());
            }

            // 单击点菜

            holder.ivOrderImg.setOnClickListener(new OrderAddToCartClickListener(this, order));

            if (order.getContent().equals("")) {
                holder.tvContent.setText("暂无介绍");
            } else {

                holder.tvContent.setText( order.getContent());
            }

            // The listeners are set before the drawer is restored from order.isOpen(), so a
            // recycled row shows this dish's drawer state.
            holder.drawer.setOnDrawerOpenListener(new OrderDrawerOpenListener(this, order,ihViewHolder));
            holder.drawer.setOnDrawerCloseListener(new OrderDrawerCloseListener(this, order,ihViewHolder));
            if (order.isOpen()) {
                holder.drawer.open();
            } else {
                holder.drawer.close();
            }

            holder.tvDish.setText( order.getProductname());
            holder.tvPrice.setText(new StringBuilder().append( order.getPrice()).append("元 /").append( order.getUnit()) .toString());
            // Each level from "1" to "5" sets all five stars, that many yellow and the rest grey;
            // any other value leaves the star images unchanged.
            if ( order.getStarlevel().equals("1")) {
                holder.ivStar1.setImageResource(R.drawable.yellow_xing);
               holder. ivStar2.setImageResource(R.drawable.hui_xing);
               holder. ivStar3.setImageResource(R.drawable.hui_xing);
               holder. ivStar4.setImageResource(R.drawable.hui_xing);
               holder. ivStar5.setImageResource(R.drawable.hui_xing);
            }
            if ( order.getStarlevel().equals("2")) {
                holder.ivStar1.setImageResource(R.drawable.yellow_xing);
                holder.ivStar2.setImageResource(R.drawable.yellow_xing);
                holder.ivStar3.setImageResource(R.drawable.hui_xing);
                holder.ivStar4.setImageResource(R.drawable.hui_xing);
                holder.ivStar5.setImageResource(R.drawable.hui_xing);
            }
            if ( order.getStarlevel().equals("3")) {
                holder.ivStar1.setImageResource(R.drawable.yellow_xing);
                holder.ivStar2.setImageResource(R.drawable.yellow_xing);
                holder.ivStar3.setImageResource(R.drawable.yellow_xing);
                holder.ivStar4.setImageResource(R.drawable.hui_xing);
                holder.ivStar5.setImageResource(R.drawable.hui_xing);
            }
            if (order.getStarlevel().equals("4")) {
                holder.ivStar1.setImageResource(R.drawable.yellow_xing);
                holder.ivStar2.setImageResource(R.drawable.yellow_xing);
                holder.ivStar3.setImageResource(R.drawable.yellow_xing);
                holder.ivStar4.setImageResource(R.drawable.yellow_xing);
                holder.ivStar5.setImageResource(R.drawable.hui_xing);
            }
            if (order.getStarlevel().equals("5")) {
                holder.ivStar1.setImageResource(R.drawable.yellow_xing);
                holder.ivStar2.setImageResource(R.drawable.yellow_xing);
                holder.ivStar3.setImageResource(R.drawable.yellow_xing);
                holder.ivStar4.setImageResource(R.drawable.yellow_xing);
                holder.ivStar5.setImageResource(R.drawable.yellow_xing);
            }

            return arg1;
        }

    }

    /**
     * Finds a row's views once when it is inflated, so getView reaches them through the tag
     * instead of searching again.
     */
    public class ItemViewHolder {
        // 元素对应
        RelativeLayout layoutBg;
        ImageView ivOrderImg;
        ImageView ivIsOver;
        ImageView ivExtra;
        TextView tvContent;

        SlidingDrawer drawer;
        ImageView ivHandle;
        ImageView ivOrderSuss;
        TextView tvNumber;
        TextView tvDish;
        TextView tvPrice;
        ImageView ivStar1;
        ImageView ivStar2;
        ImageView ivStar3;
        ImageView ivStar4;
        ImageView ivStar5;

        /**
         * 初始化viewholder
         * 
         * @param view
         */
        public ItemViewHolder(View view) {

            layoutBg = (RelativeLayout) view.findViewById(R.id.order_img_bj);// 菜品图片
                                                                             // 背景
                                                                             // 样式
            ivOrderImg = (ImageView) view.findViewById(R.id.order_img);// 菜品图片
            ivIsOver = (ImageView) view.findViewById(R.id.isover);
            tvContent = (TextView) view.findViewById(R.id.content_tv);// 菜品介绍
            drawer = (SlidingDrawer) view.findViewById(R.id.mdrawer);// 扩展板
            ivHandle = (ImageView) view.findViewById(R.id.handle);
            ivOrderSuss = (ImageView) view.findViewById(R.id.order_suss_img);// 点菜成功的标记
            tvNumber = (TextView) view.findViewById(R.id.number);// 点菜基数
            tvDish = (TextView) view.findViewById(R.id.order_caipin);// 菜品名字
            tvPrice = (TextView) view.findViewById(R.id.order_price);// 菜品价位
            ivStar1 = (ImageView) view.findViewById(R.id.pingjia1);// 菜品的星星
            ivStar2 = (ImageView) view.findViewById(R.id.pingjia2);// 星星
            ivStar3 = (ImageView) view.findViewById(R.id.pingjia3);// 星星
            ivStar4 = (ImageView) view.findViewById(R.id.pingjia4);// 星星
            ivStar5 = (ImageView) view.findViewById(R.id.pingjia5);// 星星
        }

    }
    
    private Animation addAnimation;

    @Override
    public void onPause() {

        super.onPause();
        MobclickAgent.onPause(this);        
    }
    /**
     * 显示提示框
     */   
    final void showAlertDialog() {
        // A new Dialog replaces alertDialog on every call. It is the screen width minus 100 px
        // wide and 500 px tall, so a 1080 px screen gives 980 by 500. The content is set after
        // show, and the dialog closes on back or on a touch outside it.
        View view = getLayoutInflater().inflate(R.layout.dialog_isover_alert, null);
        alertDialog = new Dialog(this, R.style.MyDialog);
        alertDialog.show();
        alertDialog.getWindow().setGravity(Gravity.CENTER);

        alertDialog.getWindow().setLayout(screenWidth - 100, 500);
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);

        alertDialog.getWindow().setContentView(view);

    }
    @Override
    protected   void onStart() {
        super.onStart();
        // Repaints the badge and the rows from the shared cart every time the activity becomes
        // visible.
        refreshList();
    }   
    
     @Override
     protected void onDestroy() {
            super.onDestroy();
      }
}
