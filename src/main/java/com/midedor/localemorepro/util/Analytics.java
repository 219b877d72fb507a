/*
 * Sends Google Analytics events and screen views through one tracker held by a lazily created
 * singleton. The tracker is built on first use from the application context. Every send catches
 * exceptions and errors and prints them, so analytics failures do not reach the caller.
 */
package com.midedor.localemorepro.util;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public final class Analytics {
	private static Analytics instance;

	private Tracker tracker;

	private Analytics() {
	}

	/**
	 * synchronized so two threads calling at once cannot create two instances.
	 */
	public synchronized static Analytics getInstance() {
		if (instance == null) {
			instance = new Analytics();
		}
		return instance;
	}

	public final void sendEvent(Context context, String category, String action, String label) {
		try {
			if (initTracker(context)) {
				HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
				eventBuilder.setCategory(category);
				eventBuilder.setAction(action);
				eventBuilder.setLabel(label);
				tracker.send(eventBuilder.build());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
	}

	public final void sendScreenView(Context context) {
		try {
			if (initTracker(context)) {
				// The screen name is the simple class name of the context passed in, e.g. an
				// activity class MainActivity reports "MainActivity". The tracker keeps this name
				// for its later hits.
				tracker.setScreenName(context.getClass().getSimpleName());
				tracker.send(new HitBuilders.AppViewBuilder().build());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
	}

	private boolean initTracker(Context context) {
		// Below API level ECLAIR no tracker is created, and both send methods then do nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
			if (tracker == null) {
				// The application context is used so the tracker does not hold on to the activity
				// it was first called with.
				tracker = GoogleAnalytics.getInstance(
						context.getApplicationContext()).newTracker(
						"YOUR_GA_TRACKING_ID");
			}
			return tracker != null;
		}
		return false;
	}
}
