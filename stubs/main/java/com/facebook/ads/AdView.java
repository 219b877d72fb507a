// Stand-in for the Facebook banner view (ad services are not rebuilt): a view that shows nothing.
// Its load reports a failure to its listener, as an unreachable ad network does.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
	public final String placementId;
	public final AdSize adSize;
	private AdListener listener;
	public boolean destroyed;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		this.placementId = placementId;
		this.adSize = adSize;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Loads an ad: no ad network is reachable here, so the listener hears of a failure. */
	public void loadAd() {
		if (listener != null) {
			listener.onError(new AdError("no ad network"));
		}
	}

	public void destroy() {
		destroyed = true;
	}

	/** A banner that shows nothing takes no room. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
	}
}
