package com.midedor.localemorepro.util;

import android.app.Activity;

import com.facebook.ads.a_2;
import com.facebook.ads.b;
import com.facebook.ads.c;

final class FacebookAdListener implements c {
	/**
	 * Kept so that a failed Facebook load can place an AdMob banner in this activity's ad_layout.
	 */
	private final Activity activity;

	FacebookAdListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(a_2 ad) {
	}

	// On failure, drop the Facebook banner and fall back to AdMob
	@Override
	public final void a(b error) {
		if (AdManager.facebookBanner != null) {
			AdManager.facebookBanner.a(null);
			AdManager.facebookBanner.b();
			// Nulled so the next showBanner creates a new Facebook banner.
			AdManager.facebookBanner = null;
		}
		AdManager.showAdmobBanner(this.activity);
	}

	@Override
	public final void a() {
	}
}
