/*
 * Checks the shop map and single-shop map by reading the BaiduMap object's private overlays and
 * markerClickListener fields through ReflectionHelpers. A marker tap is made by calling that
 * listener with a marker taken from the overlays.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;

import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.hr.entity.ShopEntity;
import com.jalmevex.huaibei.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.Callable;

/** Shops on the map (MapActivity) and one shop on the map (MapSingleShopActivity). */
public class MapTest extends ShopTestBase {

	static List<Marker> markers(BaiduMap map) {
		// Returns the map's own overlays list, so its size changes as markers are added.
		return ReflectionHelpers.getField(map, "overlays");
	}

	@Test
	public void nearbyShopsAreMarkersAndATapOpensTheShop() throws Exception {
		inCity();
		MapActivity map = open(MapActivity.class, new Intent().putExtra("areaid", "-1").putExtra("ordercol", "4")
				.putExtra("shoptypeid", "1").putExtra("secondsortid", "-1").putExtra("secondareaid", "-1"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The nearby shops arrive asynchronously; the wait ends once both markers are on
				// the map.
				return markers(map.baiduMap).size() == 2;
			}
		});
		BaiduMap.OnMarkerClickListener tap = ReflectionHelpers.getField(map.baiduMap, "markerClickListener");
		// Marker 1 belongs to shop 4, which the tap opens in the shop screen.
		tap.onMarkerClick(markers(map.baiduMap).get(1));
		Intent shop = nextScreen(map);
		assertEquals(ShopsActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("4", shop.getStringExtra("shopid"));
	}

	@Test
	public void singleShopIsMarkedAndNavigationNeedsTheMapApp() throws Exception {
		ShopEntity shop = new ShopEntity();
		shop.setShopid("1");
		shop.setShopname("老街火锅");
		shop.setLatitude("33.960");
		shop.setLongitude("116.790");
		shop.setParentid(66);
		MapSingleShopActivity map = open(MapSingleShopActivity.class, new Intent().putExtra("shop", shop));
		// The intent's shop gets a marker as soon as the screen opens, with no server call to wait
		// for.
		assertFalse(markers(map.baiduMap).isEmpty());
		// a catering shop has the catering marker
		assertEquals("餐饮", ReflectionHelpers.getField(ReflectionHelpers.getField(markers(map.baiduMap).get(0), "options"), "title"));
		map.findViewById(R.id.mBtnNav).performClick();
		// No Baidu Map app is installed in the test environment, so navigation shows this toast
		// instead of starting one.
		assertEquals("没有安装百度地图客户端!", ShadowToast.getTextOfLatestToast());
	}
}
