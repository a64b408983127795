/*
 * Opens the city pick screen with an empty intent, taps rows of its list and reads back what the
 * pick wrote to PrefsUtil. Its list's first row is the header view, so adapter item n sits at list
 * position n + 1.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.hr.AppTestBase;
import com.hr.entity.City;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import org.junit.Test;

/** The city pick of the home and the More tab (CityListActivity), from the bundled city list (R.raw.city). */
public class CityListTest extends AppTestBase {

	@Test
	public void aCityFromTheLetterListIsSavedAndReturned() throws Exception {
		CityListActivity pick = open(CityListActivity.class, new Intent());
		// The bundled list gives two hot cities in the header grid and three cities in the letter
		// list.
		assertEquals(2, ((GridView) pick.headerView.findViewById(R.id.hotcity)).getAdapter().getCount());
		assertEquals(3, pick.cityAdapter.getCount());
		assertEquals("宿州", ((City) pick.cityAdapter.getItem(2)).getCityName());
		// the list's row 0 is the header: a tap on it picks no city
		pick.cityListView.performItemClick(null, 0, 0);
		assertFalse(pick.isFinishing());
		// Position 3 is adapter item 2 (宿州), one past its index because of the header.
		pick.cityListView.performItemClick(null, 3, 0);
		assertEquals("宿州", PrefsUtil.getString("changecity", ""));
		assertEquals("3", PrefsUtil.getString("cityid", ""));
		assertEquals("1", PrefsUtil.getString("provinceid", ""));
		// The default "-" makes the empty result prove the pick stored an empty area rather than
		// leaving the key unset.
		assertEquals("", PrefsUtil.getString("areaid", "-"));
		assertEquals(200, shadowOf(pick).getResultCode());
		assertTrue(pick.isFinishing());
	}

	@Test
	public void theFilterFindsADistrictByItsPinyin() throws Exception {
		CityListActivity pick = open(CityListActivity.class, new Intent());
		((EditText) pick.headerView.findViewById(R.id.filter_edit)).setText("xiang");
		// Typing "xiang" leaves one row, so list position 1 is that district.
		assertEquals(1, pick.cityAdapter.getCount());
		pick.cityListView.performItemClick(null, 1, 0);
		assertEquals("相山区", PrefsUtil.getString("changecity", ""));
		assertEquals("1", PrefsUtil.getString("cityid", ""));
		assertEquals("11", PrefsUtil.getString("areaid", ""));
	}
}
