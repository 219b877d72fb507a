/*
 * Checks whether a fixed package name is present by scanning the full list of installed packages,
 * and returns false when that list is null or empty. Unlike the single lookup in AppUtils, each
 * call walks every package the device reports.
 */
package com.midedor.localemorepro.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.List;

public final class PackageChecker {
    public static boolean isGmailInstalled(Context context){
		PackageManager mPm = context.getPackageManager();
		// GET_UNINSTALLED_PACKAGES also lists packages removed with their data kept, so those
		// count as present too.
		List<PackageInfo> packageList = mPm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
		if(packageList != null && packageList.size() > 0){
			for (PackageInfo pi : packageList) {
				// Entries with a null or empty package name are skipped before the exact
				// comparison.
				if(!TextUtils.isEmpty(pi.packageName)){
					if(pi.packageName.equals("com.google.android.gm")){
						return true;
					}
				}
			}
		} else {
			return false;	
		}
		return false;
	}
	
    public static boolean isPlayStoreInstalled(Context context){
		PackageManager mPm = context.getPackageManager();
		// Same scan as isGmailInstalled, but it matches the package name com.android.vending.
		List<PackageInfo> packageList = mPm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
		if(packageList != null && packageList.size() > 0){
			for (PackageInfo pi : packageList) {
				if(!TextUtils.isEmpty(pi.packageName)){
					if(pi.packageName.equals("com.android.vending")){
						return true;
					}
				}
			}
		} else {
			return false;	
		}
		return false;
	}
}
