/*
 * Thin wrapper over one PackageManager that forwards lookups of installed apps: icons, labels,
 * application and package info, version codes, launch intents and activities matching an intent.
 * Every method is synchronized on the helper instance, so callers sharing one helper run their
 * lookups one at a time. Flags in the int parameters are passed through unchanged.
 */
package com.hr.util;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.List;

public class PackageQueryHelper {
	private PackageManager packageManager;

	public PackageQueryHelper(PackageManager packageManager) {
		this.packageManager = packageManager;
	}

	public synchronized Drawable getAppIcon(String packageName)
			throws NameNotFoundException {

		// Throws NameNotFoundException when no package with this name is installed. The same holds
		// for the other methods that declare it.
		return packageManager.getApplicationIcon(packageName);
	}

	public synchronized ApplicationInfo getApplicationInfo(String packagename,
			int i) throws NameNotFoundException {
		return packageManager.getApplicationInfo(packagename, i);
	}

	public synchronized CharSequence getAppLabel(ApplicationInfo package1) {
		return packageManager.getApplicationLabel(package1);
	}

	public synchronized List<PackageInfo> getInstalledPackages(int i) {
		return packageManager.getInstalledPackages(i);
	}

	public synchronized Intent getLaunchIntent(String packageName) {
		// The platform returns null when the package has no launcher activity.
		return packageManager.getLaunchIntentForPackage(packageName);
	}

	public synchronized PackageInfo getPackageInfo(String packageName, int i)
			throws NameNotFoundException {
		return packageManager.getPackageInfo(packageName, i);
	}

	public synchronized int getVersionCode(String packageName, int i)
			throws NameNotFoundException {
		// Reads the versionCode field of the PackageInfo fetched with the given flags.
		return packageManager.getPackageInfo(packageName, i).versionCode;
	}

	public synchronized List<ResolveInfo> queryActivities(Intent intent, int i) {
		return packageManager.queryIntentActivities(intent, i);
	}
}
