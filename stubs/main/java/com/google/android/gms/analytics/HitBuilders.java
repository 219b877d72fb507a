// Stand-in for the analytics hit builders (the service is not rebuilt): each hit is a plain map.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {
	public static class AppViewBuilder {
		final Map<String, String> hit = new HashMap<String, String>();

		public AppViewBuilder() {
			hit.put("type", "screenview");
		}

		public Map<String, String> build() {
			return new HashMap<String, String>(hit);
		}
	}

	public static final class EventBuilder extends AppViewBuilder {
		public EventBuilder() {
			hit.put("type", "event");
		}

		public EventBuilder setCategory(String category) {
			hit.put("category", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			hit.put("action", action);
			return this;
		}

		public EventBuilder setLabel(String label) {
			hit.put("label", label);
			return this;
		}
	}
}
