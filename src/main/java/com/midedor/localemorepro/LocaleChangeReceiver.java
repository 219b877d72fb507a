/*
 * On a broadcast, copies the current default locale into the app's resource configuration, starts
 * a fresh MainActivity and finishes the old one, so the main screen is rebuilt with the new
 * language.
 */
package com.midedor.localemorepro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Locale;

final class LocaleChangeReceiver extends BroadcastReceiver {
	final MainActivity mainActivity;

	LocaleChangeReceiver(MainActivity activity) {
		this.mainActivity = activity;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		Log.e("receive", intent.getAction());
		context.getResources().getConfiguration().locale = Locale.getDefault();
		context.startActivity(new Intent(context, MainActivity.class));
		mainActivity.finish();
	}
}
