/*
 * Reports whether a package is installed by asking the package manager for that package's info.
 */
package com.midedor.localemorepro.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public final class AppUtils {
  public static int state = -1;

  public static boolean isPackageInstalled(Context context, String packageName) {
    PackageInfo packageInfo = null;
    boolean installed;
    try {
      // For an unknown package, getPackageInfo throws NameNotFoundException. The empty catches
      // turn that, and any other failure, into a null packageInfo, which is logged and reported as
      // not installed. GET_UNINSTALLED_PACKAGES also matches packages removed with their data
      // kept.
      packageInfo = context.getPackageManager().getPackageInfo(packageName,
          PackageManager.GET_UNINSTALLED_PACKAGES);
    } catch (Exception e){
    } catch (Error e) {
    }
    if (packageInfo == null) {
      Log.e("AppUtils", "No:" + packageName);
      installed = false;
    } else {
      installed = true;
    }
    return installed;
  }
}
