/*
 * Puts one banner into the activity's ad_layout container. The Facebook banner is used when the
 * locale country is not "CN" and the com.facebook.katana package is installed; AdMob is used
 * otherwise, and also after a Facebook error through FacebookAdListener. Both banners are static
 * views shared across activities: each is created once, removed from any earlier parent before
 * being added, and kept until destroyBanners clears it. Callers pair showBanner, pauseBanners and
 * destroyBanners with the activity lifecycle, and only the AdMob banner gets pause and resume
 * calls.
 */
package com.midedor.localemorepro.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.midedor.localemorepro.R;

import java.util.Locale;

public final class AdManager {
	public static AdView admobBanner;
	public static com.facebook.ads.AdView facebookBanner;

	/**
	 * Caches the package check as -1 for not yet checked, 1 for installed and 0 for not installed,
	 * so the package manager is asked at most once while the class stays loaded.
	 */
	private static int facebookInstalled = -1;

	public static void showAdmobBanner(Activity activity) {
		try {
			admobBanner = createAdmobBanner(activity);
			if (admobBanner != null) {
				// A view can have only one parent, and a banner reused from another activity still
				// sits in that activity's layout; without this detach, addView throws
				// IllegalStateException.
				ViewGroup parent = (ViewGroup) admobBanner.getParent();
				if (parent != null) {
					parent.removeAllViews();
				}
				LinearLayout adLayout = (LinearLayout) activity
						.findViewById(R.id.ad_layout);
				if (adLayout != null) {
					adLayout.removeAllViews();
					adLayout.addView(admobBanner);
				}

				AdRequest.Builder adBuilder = new AdRequest.Builder();
				admobBanner.loadAd(adBuilder.build());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
	}

	private static com.facebook.ads.AdView createFacebookBanner(Activity activity) {
		try {
			if (facebookBanner == null) {
				int screenSize = activity.getResources().getConfiguration().screenLayout;
				screenSize &= Configuration.SCREENLAYOUT_SIZE_MASK;
				// Large and xlarge screens get the 90-high banner, and all others get the 50-high
				// one.
				boolean isTabletSize = (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE
						|| screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE);
				facebookBanner = new com.facebook.ads.AdView(activity,
						"YOUR_FACEBOOK_PLACEMENT_ID", isTabletSize ? AdSize.BANNER_HEIGHT_90
								: AdSize.BANNER_HEIGHT_50);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return facebookBanner;
	}

	public static void showBanner(Activity activity) {
		ViewGroup adLayout = (ViewGroup) activity.findViewById(R.id.ad_layout);
		boolean adInIt = adLayout != null && adLayout.getChildCount() > 0;
		// A new ad is loaded only when the container is absent or empty; if it already holds a
		// banner, the flow skips to resume. With no container, the banner is still created and
		// loaded but never attached.
		if (adLayout == null || (adLayout != null && adInIt == false)) {
			Locale locale = activity.getResources().getConfiguration().locale;
			String countryCode = locale.getCountry();
			if (!countryCode.equals("CN")) { // except China
				if (facebookInstalled == -1) {
					boolean isFacebookInstalled = AppUtils.isPackageInstalled(
							activity, "com.facebook.katana");
					facebookInstalled = isFacebookInstalled ? 1 : 0;
				}
				boolean isFacebookInstalled = facebookInstalled == 1;
				if (isFacebookInstalled) {
					try {
						facebookBanner = createFacebookBanner(activity);
						if (facebookBanner != null) {
							ViewGroup parent = (ViewGroup) facebookBanner
									.getParent();
							if (parent != null) {
								parent.removeAllViews();
							}
							LinearLayout adLayout2 = (LinearLayout) activity
									.findViewById(R.id.ad_layout);
							if (adLayout2 != null) {
								adLayout2.removeAllViews();
								adLayout2.addView(facebookBanner);
							}
							// The listener carries this activity, so a Facebook failure can put
							// AdMob into the same container.
							facebookBanner
									.setAdListener(new FacebookAdListener(activity));
							facebookBanner.loadAd();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					showAdmobBanner(activity);
				}
			} else {
				showAdmobBanner(activity);
			}
		}
		// This runs on every call, including when the container was already filled, so an AdMob
		// banner paused in onPause restarts here.
		if (admobBanner != null) {
			admobBanner.resume();
		}
	}

	private static AdView createAdmobBanner(Context context) {
		try {
			if (admobBanner == null) {
				// The view is bound to the first context passed in; later calls return that same
				// instance until destroyBanners nulls it.
				admobBanner = new AdView(context);
				admobBanner.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
				admobBanner.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return admobBanner;
	}

	public static void pauseBanners() {
		if (admobBanner != null) {
			admobBanner.pause();
		}
	}

	/**
	 * Both fields are nulled after destroy, so the next showBanner builds fresh banners instead of
	 * reusing destroyed views.
	 */
	public static void destroyBanners() {
		if (admobBanner != null) {
			admobBanner.destroy();
			admobBanner = null;
		}

		if (facebookBanner != null) {
			facebookBanner.setAdListener(null);
			facebookBanner.destroy();
			facebookBanner = null;
		}
	}
}
