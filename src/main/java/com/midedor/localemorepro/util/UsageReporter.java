/*
 * Gathers device and app details on the calling thread: screen density, SDK level, the default
 * language plus any country, and the app's versionCode. It then hands them to a UsageRequest
 * started on a new thread, so the network post does not run on the caller's thread.
 */
package com.midedor.localemorepro.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * send usage data to the server
 * 
 */
public final class UsageReporter {

    /**
     * Send usage data
     * @param context
     * @param source
     */
    public final void sendUsageData(Context context, String source) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        final float den = dm.density;
        int version = Build.VERSION.SDK_INT;
        String locale = Locale.getDefault().getCountry();
        // The underscore is added only when a country is set, so English/US becomes "en_US" and a
        // bare "en" stays "en".
        if (!locale.equals("")) {
            locale = "_" + locale;
        }
        final String lang = Locale.getDefault().getLanguage() + locale;
        PackageManager pm = context.getPackageManager();
        // Stays 0 if this package's own info cannot be found.
        int appVersion = 0;
        final String pkgName = context.getPackageName();
        try {
            PackageInfo info = pm.getPackageInfo(pkgName, 0);
            appVersion = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        (new Thread(new UsageRequest(this, version, lang, den, source, appVersion,
                context))).start();
    }
}
