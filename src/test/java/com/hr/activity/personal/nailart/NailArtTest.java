/*
 * Runs the nail-art industry screens against the test server. home() opens the industry home for
 * industry 1 and agent 102 and waits for its category data. From there the tests open works and
 * the artists tab, mark and unmark favourites that the server stores with a kind and id, search
 * works by name, and switch city through LocationCityActivity.
 */
package com.hr.activity.personal.nailart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.hr.DHotelApplication;
import com.hr.activity.personal.LocationCityActivity;
import com.hr.activity.personal.TailorTestBase;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job: nail art home, works, work detail and favourite. */
public class NailArtTest extends TailorTestBase {

	/**
	 * This does not log in; each caller calls login() before it.
	 */
	static NailArtActivity home() throws Exception {
		final NailArtActivity home = open(NailArtActivity.class,
				new Intent().putExtra("industryId", 1).putExtra("agentId", 102));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// categoryData is set only once the home's request has answered, so its presence
				// marks the home as loaded.
				return home.categoryData != null;
			}
		});
		return home;
	}

	@Test
	public void aWorkFromTheHomeIsShownAndKeptAsFavourite() throws Exception {
		login();
		NailArtActivity home = home();
		home.findViewById(R.id.rl_nail_mj).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(WorksActivity.class.getName(), next.getComponent().getClassName());
		// Opening works sets the application's tab index to the agent id given to the home, 102.
		assertEquals(102, ((DHotelApplication) home.getApplication()).getTabIndex());
		WorksActivity works = open(WorksActivity.class, next);
		GridView grid = (GridView) works.findViewById(R.id.agv_works);
		waitForItems(grid, 1);
		// Exactly one work matches in the seeded data, and the check expects no duplicates.
		assertEquals(1, grid.getAdapter().getCount());
		assertTrue(text(row(grid, 0)).contains("自然嫁接睫毛"));
		clickItem(grid, 0);
		WorksDetailActivity detail = open(WorksDetailActivity.class, nextScreen(works));
		waitForText(detail, "120");
		detail.findViewById(R.id.favirate).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return state("tailorFavorites").length() == 1;
			}
		});
		JSONObject fav = state("tailorFavorites").getJSONObject(0);
		assertEquals("project", fav.getString("kind"));
		// A work is stored as kind "project" under its own id, 2.
		assertEquals(2, fav.getInt("id"));
	}

	@Test
	public void anArtistFromTheArtistsTabIsKeptAsFavourite() throws Exception {
		login();
		NailArtActivity home = home();
		home.findViewById(R.id.rl_nail_zupin).performClick();
		WorksActivity works = open(WorksActivity.class, shadowOf(home).getNextStartedActivity());
		((RadioButton) works.findViewById(R.id.rb_nail_right)).setChecked(true);
		ListView list = (ListView) waitForView(works, R.id.lv_income);
		clickItem(list, waitForRow(list, "小雅"));
		Intent next = nextScreen(works);
		assertEquals(NailDetailActivity.class.getName(), next.getComponent().getClassName());
		NailDetailActivity artist = open(NailDetailActivity.class, next);
		assertTrue(text(artist.getWindow().getDecorView()).contains("小雅"));
		artist.findViewById(R.id.favirate).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return state("tailorFavorites").length() == 1;
			}
		});
		assertEquals("artificer", state("tailorFavorites").getJSONObject(0).getString("kind"));
		// A second tap on the same button removes the favourite again, leaving the list empty.
		artist.findViewById(R.id.favirate).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return state("tailorFavorites").length() == 0;
			}
		});
	}

	@Test
	public void searchFindsWorksByName() throws Exception {
		login();
		// The search screen is opened directly, with search type 0 for works.
		home().findViewById(R.id.rl_nail_zupin).performClick();
		WorkAndNailSearchActivity search = open(WorkAndNailSearchActivity.class,
				new Intent().putExtra(WorksActivity.EXTRA_SEARCH_TYPE, 0));
		search.findViewById(R.id.btn_search).performClick();
		// An empty query is refused by a toast before anything is started.
		assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());
		((EditText) search.findViewById(R.id.seach_message)).setText("凝胶");
		search.findViewById(R.id.btn_search).performClick();
		WorkAndNailSearchListActivity result = open(WorkAndNailSearchListActivity.class, shadowOf(search).getNextStartedActivity());
		GridView grid = (GridView) result.findViewById(R.id.agv_works);
		waitForItems(grid, 1);
		assertEquals(1, grid.getAdapter().getCount());
		assertTrue(text(row(grid, 0)).contains("日式凝胶美甲"));
	}

	@Test
	public void theCityIsSwitchedFromTheIndustryHome() throws Exception {
		login();
		final NailArtActivity home = open(NailArtActivity.class,
				new Intent().putExtra("industryId", 1).putExtra("agentId", 102).putExtra("FLAGPROJECT", true));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return home.categoryData != null;
			}
		});
		home.findViewById(R.id.changecity).performClick();
		Intent pick = shadowOf(home).getNextStartedActivity();
		LocationCityActivity cities = open(LocationCityActivity.class, pick);
		ListView list = (ListView) cities.findViewById(R.id.country_lvcountry);
		clickItem(list, waitForRow(list, "合肥"));
		// Picking 合肥 saves city id 2 before any result reaches the home.
		assertEquals(2, PrefsUtil.getInt("personnal_cityid", 0));
		// categoryData is cleared so the wait below can only succeed through the reload that the
		// city result triggers.
		home.categoryData = null;
		shadowOf(home).receiveResult(pick, shadowOf(cities).getResultCode(), null);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return home.categoryData != null;
			}
		});
	}
}
