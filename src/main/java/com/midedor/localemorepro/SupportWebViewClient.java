/*
 * Decides where links tapped in the support page open: three kinds go to an outside app, and the
 * rest stay in the WebView.
 */
package com.midedor.localemorepro;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SupportWebViewClient extends WebViewClient {
	final SupportMoreActivity supportActivity;

	SupportWebViewClient(final SupportMoreActivity supportActivity) {
		this.supportActivity = supportActivity;
	}

	public final boolean shouldOverrideUrlLoading(final WebView view,
			final String url) {
		// Matching is by substring, so a URL containing any of these strings anywhere is handed to
		// openInBrowser.
		if (url.contains("adb.zip") || url.contains("mailto")
				|| url.contains("play.google.com")) {
			SupportMoreActivity.openInBrowser(supportActivity, url);
			return true;
		} else {
			// Other URLs load in the same view; returning true stops the WebView from also loading
			// them by default.
			view.loadUrl(url);
			return true;
		}
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		if (supportActivity.progressBar != null) {
			supportActivity.progressBar.setVisibility(View.GONE);
		}
		super.onPageFinished(view, url);
	}
}
