// Stand-in for the analytics tracker (the service is not rebuilt): it takes hits and keeps them,
// with the screen name set at the time, and sends nothing.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
	private String screenName;

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Map<String, String> taken = new HashMap<String, String>(hit);
		if (screenName != null) {
			taken.put("screen", screenName);
		}
		hits.add(taken);
	}
}
