/*
 * Adds, removes and detects launcher home-screen shortcuts for a shop. Adding and removing send
 * broadcasts to the launcher. Each broadcast carries the shortcut name (the save name, or the shop
 * name when that is empty) and an inner intent that opens ShopsActivity with the shop id. The icon
 * is either the app icon resource or a bitmap read from the ad cache directory. hasShortcut
 * instead queries the launcher's favorites provider by title.
 */
package com.hr.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;

import com.hr.order.activity.ShopsActivity;
import com.hr.entity.ShopEntity;
import com.jalmevex.huaibei.R;

import java.io.File;

public class ShortcutHelper {

	/**
	 * Holds the last decoded icon bitmap across calls. When the cached file is missing, the bitmap
	 * from an earlier call, or null, is sent instead.
	 */
	private Bitmap icon;
	
	public void addShortcut(Activity activity, ShopEntity shop) {

		Intent shortcut = new Intent(
				"android.intent.action.CREATE_SHORTCUT"); 

		shortcut.setClass(activity,activity.getClass());

		shortcut.putExtra("formtype", 0);
		shortcut.putExtra("shopid", shop.getShopid());

		// This target replaces the one set above, so the shortcut always opens ShopsActivity.
		shortcut.setClass(activity, ShopsActivity.class);

		Intent addShortcutIntent = new Intent(
				"com.android.launcher.action.INSTALL_SHORTCUT"); 

		// Asks the launcher not to add a second shortcut with the same name.
		addShortcutIntent.putExtra("duplicate", false); 

		addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
				(shop.getSavename().equals("") ? shop.getShopname() : shop.getSavename())); 
		
		//没有网络图片时
		if(shop.getSavehttpicon()==null || shop.getSavehttpicon().equals("")){
			Parcelable icon = Intent.ShortcutIconResource.fromContext(
					activity, R.drawable.icon); 

			addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
					icon); 
		}else{
			// Same location the download callback logs as its save path: the ad directory plus the
			// file name taken from the icon URL.
			String cachepath=AppConstants.AD_DIR + "/" + AppUtils.getFileName(shop.getSavehttpicon());

			File file =new File(cachepath);
				if(file.exists()){
					icon=BitmapFactory.decodeFile(file.getAbsolutePath());
				} 
			addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon); 
		}

		addShortcutIntent.putExtra("android.intent.extra.shortcut.INTENT",
				shortcut);

		activity.sendBroadcast(addShortcutIntent);
	}

	public void removeShortcut(Activity activity, ShopEntity shop) {

		Intent addShortcutIntent = new Intent(
				"com.android.launcher.action.UNINSTALL_SHORTCUT");

		addShortcutIntent
				.putExtra(
						Intent.EXTRA_SHORTCUT_NAME,
						(shop.getSavename().equals("") ? shop.getShopname() : shop
								.getSavename()));

		Intent shortcut = new Intent("android.intent.action.CREATE_SHORTCUT");

		shortcut.putExtra("formtype", 0);
		shortcut.putExtra("shopid", shop.getShopid());
		shortcut.setClass(activity, ShopsActivity.class);

		addShortcutIntent.putExtra(
				"android.intent.extra.shortcut.INTENT", shortcut);

		activity.sendBroadcast(addShortcutIntent);

	}

	/**
	 * Same broadcast as removeShortcut, except that the inner intent carries no action.
	 */
	public void removeShortcutAlt(Activity activity, ShopEntity shop) {
		Intent addShortcutIntent = new Intent(
				"com.android.launcher.action.UNINSTALL_SHORTCUT");
		addShortcutIntent
				.putExtra(Intent.EXTRA_SHORTCUT_NAME,
						(shop.getSavename().equals("") ? shop.getShopname() : shop
								.getSavename()));
		Intent shortcut = new Intent();

		shortcut.putExtra("formtype", 0);
		shortcut.putExtra("shopid", shop.getShopid());
		shortcut.setClass(activity, ShopsActivity.class);

		addShortcutIntent.putExtra(
				"android.intent.extra.shortcut.INTENT", shortcut);

		activity.sendBroadcast(addShortcutIntent);
	}

	public boolean hasShortcut(Activity activity,String titleName) {
		boolean isInstallShortcut = false;

		// Build.VERSION.SDK is a string and is parsed here. API levels below 8 use the older
		// launcher provider authority.
		final String AUTHORITY = Integer.parseInt(Build.VERSION.SDK) < 8 ? "com.android.launcher.settings"
				: "com.android.launcher2.settings";
		final Uri CONTENT_URL = Uri.parse("content://" + AUTHORITY + "/"
				+ "favorites" + "?notify=true");
		ContentResolver cr = activity.getContentResolver();

		Cursor c = cr.query(CONTENT_URL, null, "title=?",
				new String[] { titleName }, null);
		// True as soon as the query returns at least one row whose title equals titleName. A null
		// cursor counts as not installed.
		if (c != null && c.moveToFirst()) {
			
			c.close();
			isInstallShortcut = true;
		}

		return isInstallShortcut;
	}

}
