// Stand-in for the Facebook ad listener (ad services are not rebuilt): loaded, failed, clicked.
package com.facebook.ads;

public interface AdListener {
	void onAdLoaded(Ad ad);

	void onError(AdError error);

	void onAdClicked();
}
