/*
 * Listens to the Facebook banner loaded by AdManager. Loads and clicks are ignored; on an error it
 * tears down the shared Facebook banner and asks AdManager for an AdMob banner in the same
 * activity.
 */
package com.midedor.localemorepro.util;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

final class FacebookAdListener implements AdListener {
	private final Activity activity;

	FacebookAdListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded(Ad ad) {
	}

	// On failure, drop the Facebook banner and fall back to AdMob
	@Override
	public final void onError(AdError error) {
		if (AdManager.facebookBanner != null) {
			// The listener is detached before destroy so the dead banner sends no more callbacks.
			// Nulling the shared field makes createFacebookBanner build a new banner next time.
			AdManager.facebookBanner.setAdListener(null);
			AdManager.facebookBanner.destroy();
			AdManager.facebookBanner = null;
		}
		AdManager.showAdmobBanner(this.activity);
	}

	@Override
	public final void onAdClicked() {
	}
}
