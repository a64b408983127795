/*
 * Shows the shopping cart held in DHotelApplication.shopCards as a list, with a total price and a
 * settle button that opens SureOrderActivity. initViews sets up the title bar and shows the total
 * from AppUtils.getTotalPrice once. It then binds a ShopCartAdapter to the application's list and
 * calls super.initViews last. The adapter stores a reference to that same list, so addEntity
 * changes the application-wide cart. Each row wires decrease and increase listeners that receive
 * the adapter, the row holder and the entity.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hr.DHotelApplication;
import com.hr.base.BaseActivity;
import com.hr.entity.ShopCardEntity;
import com.hr.util.ActivityStack;
import com.hr.util.AppUtils;
import com.hr.util.ImageLoaderHelper;
import com.hr.util.Logger;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class NewShopCartctivity extends BaseActivity implements View.OnClickListener {
	private TextView titleText;
	private XListView shopListView;
	ShopCartAdapter cartAdapter;
	private ImageView backButton;
	TextView priceText;
	private Button settleButton;
	protected String className = "ShopCartctivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_cart_new);
		ActivityStack.getInstance().push(this);
		initViews();

	}

	@Override
	public void initViews() {
		initTitleBar();
		priceText = (TextView) findViewById(R.id.shop_tital_price);
		settleButton = (Button) findViewById(R.id.button_settle);
		settleButton.setOnClickListener(this);
		// The total is written once here; nothing in this activity refreshes it.
		priceText.setText("" + AppUtils.getTotalPrice());
		shopListView = (XListView) findViewById(R.id.list_shop_cart);
		// Both pull gestures are off, so the cart list neither refreshes nor pages.
		shopListView.setPullLoadEnable(false);
		shopListView.setPullRefreshEnable(false);
		cartAdapter=new ShopCartAdapter(this,DHotelApplication.shopCards);
		Logger.logTestInfo("-----------------------", DHotelApplication.shopCards.size()+DHotelApplication.shopCards.toString());
	    shopListView.setAdapter(cartAdapter);
		super.initViews();
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		titleText = (TextView) findViewById(R.id.title_name);
		titleText.setText("购物车");
		backButton = (ImageView) findViewById(R.id.gohome_btn);
		// The gohome_btn view serves as this screen's back button and closes the activity in
		// onClick.
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		case R.id.button_settle:
			Intent intent = new Intent(this,SureOrderActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	public class ShopCartAdapter extends BaseAdapter {
		Context context;
		ArrayList<ShopCardEntity> entities;
		NewShopCartctivity activity;
		private ImageLoaderHelper sdCardUtil;
		private FinalBitmap bitmapUtils;
		protected double totalPrice=0;
		/**
		 * The given activity is cast to NewShopCartctivity, so only that activity can host this
		 * adapter. The image loader is created only when storage is mounted.
		 */
		public ShopCartAdapter(Activity activity, ArrayList<ShopCardEntity> entities) {
			this.entities = entities;
			this.activity=(NewShopCartctivity) activity;
			sdCardUtil = new ImageLoaderHelper();
			if(sdCardUtil.isStorageMounted()){
			bitmapUtils= sdCardUtil.initImageLoader(activity);
			}else{
				Toast.makeText(activity, "sd卡不存在", 0).show();
			}
		}

		@Override
		public int getCount() {
			return entities.size();
		}

		@Override
		public Object getItem(int position) {
			return entities.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		/**
		 * Appends to the shared cart list without notifying the list view; the caller must call
		 * notifyDataSetChanged to show the new row.
		 */
		public void addEntity(ShopCardEntity entity){
			entities.add(entity);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			CartItemHolder holder;
			// Inflates a row only when there is no recycled view; recycled rows reuse the
			// CartItemHolder stored in their tag.
			if (convertView == null) {
				convertView =activity.getLayoutInflater().inflate(R.layout.list_shop_cart_item, null);
				holder = new CartItemHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (CartItemHolder) convertView.getTag();
			}
			final ShopCardEntity entity=entities.get(position);
			// Loads the image only when an image loader exists and the image URL is not an empty
			// string.
			if(bitmapUtils!=null&&!"".equals(entity.getShopImg())){
			bitmapUtils.display(holder.shopImage, entity.getShopImg());
			}
			holder.nameText.setText(entity.getShopName());
			holder.priceText.setText(entity.getShopPrice()+"元");
			holder.numberText.setText(entity.getNumber());
			// The decrease listener also gets the row position, while the increase listener does
			// not.
			holder.subButton.setOnClickListener(new ShopCartDecreaseClickListener(this, holder, entity, position));
			holder.addButton.setOnClickListener(new ShopCartIncreaseClickListener(this, holder, entity));
			
			return convertView;
		}
		/**
		 * Caches the row's child views so that getView avoids repeated findViewById calls on
		 * recycled rows.
		 */
		public class CartItemHolder {
			ImageView shopImage;
			TextView nameText;
			TextView priceText;
			TextView numberText;
			ImageView subButton;
			ImageView addButton;
			public CartItemHolder(View convertView) {
				this.shopImage = (ImageView) convertView.findViewById(R.id.shop_img);
				this.nameText = (TextView) convertView.findViewById(R.id.shop_name);
				this.priceText = (TextView) convertView.findViewById(R.id.shop_price);
				this.numberText = (TextView) convertView.findViewById(R.id.number);
				this.subButton = (ImageView) convertView.findViewById(R.id.sub);
				this.addButton = (ImageView) convertView.findViewById(R.id.add);
			}

		}
	}
}
