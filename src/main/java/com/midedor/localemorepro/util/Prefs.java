/*
 * Reads and writes integer settings in the app-private shared preferences file "LM.xml", which
 * UsageRequest also writes to. Setters use commit(), so each value is written to disk before the
 * setter returns.
 */
package com.midedor.localemorepro.util;

import android.content.Context;

public final class Prefs {

    public static void setCurrentFragment(Context context, int current) {
        context.getSharedPreferences("LM.xml", Context.MODE_PRIVATE)
                .edit().putInt("current_fragment", current).commit();
    }

    public static int getDisplayMode(Context context) {
        // Returns 0 when no display_mode has been stored.
        return context.getSharedPreferences("LM.xml",
                Context.MODE_PRIVATE).getInt("display_mode", 0);
    }

    public static void setRateCutdown(Context context, int value) {
        context.getSharedPreferences("LM.xml", Context.MODE_PRIVATE)
                .edit().putInt("rate_cutdown", value).commit();
    }
}
