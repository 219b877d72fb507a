// Stand-in for the system's activity manager (the host's part, not rebuilt), registered with
// Robolectric in robolectric.properties. Robolectric's own is a null proxy; this one returns the
// current configuration and applies an updated one as the system does: the app's resources and
// the default locale take the new locale, then ACTION_LOCALE_CHANGED is broadcast.
package com.midedor.localemorepro.host;

import android.app.ActivityManagerNative;
import android.app.IActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.Locale;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

@Implements(value = ActivityManagerNative.class, isInAndroidSdk = false)
public class SystemActivityManager {
	private static final IActivityManager activityManager = (IActivityManager) Proxy.newProxyInstance(
			IActivityManager.class.getClassLoader(), new Class<?>[] {IActivityManager.class},
			(proxy, method, args) -> {
				switch (method.getName()) {
					case "getConfiguration" :
						return new Configuration(
								RuntimeEnvironment.getApplication().getResources().getConfiguration());
					case "updateConfiguration" :
						updateConfiguration((Configuration) args[0]);
						return true;
					default :
						Class<?> type = method.getReturnType();
						return type.isPrimitive() && type != void.class
								? Array.get(Array.newInstance(type, 1), 0) : null;
				}
			});

	@Implementation
	public static IActivityManager getDefault() {
		return activityManager;
	}

	private static void updateConfiguration(Configuration config) {
		Locale.setDefault(config.locale);
		Resources system = Resources.getSystem();
		system.updateConfiguration(config, system.getDisplayMetrics());
		Resources app = RuntimeEnvironment.getApplication().getResources();
		app.updateConfiguration(config, app.getDisplayMetrics());
		// Delivered on the main looper to each receiver registered for it, with the context that
		// registered it, as the system does (Robolectric's own delivery hands the base context).
		Intent changed = new Intent(Intent.ACTION_LOCALE_CHANGED);
		for (ShadowApplication.Wrapper registered : Shadows.shadowOf(RuntimeEnvironment.getApplication())
				.getRegisteredReceivers()) {
			if (registered.getIntentFilter().hasAction(changed.getAction())) {
				Context context = ReflectionHelpers.callInstanceMethod(registered.getContext(),
						"getOuterContext");
				new Handler(Looper.getMainLooper()).post(
						() -> registered.getBroadcastReceiver().onReceive(context, changed));
			}
		}
	}
}
