/*
 * Shows a help page in a WebView, with a back arrow in the action bar. The page address carries
 * the device language, plus the country when there is one. SupportWebViewClient routes link taps
 * and hides progressBar once a page finishes. An analytics screen view is sent on each start, and
 * an ad banner is shown on resume and paused on pause.
 */
package com.midedor.localemorepro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.midedor.localemorepro.util.AdManager;
import com.midedor.localemorepro.util.Analytics;

import java.util.Locale;

public class SupportMoreActivity extends ActionBarActivity {
	
    private WebView webView;
    
    private ActionBar actionBar;

    /**
     * Package-private so SupportWebViewClient can hide it when a page finishes loading.
     */
    ProgressBar progressBar;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.support_more);
		
	    actionBar = getSupportActionBar();
        
        this.webView = (WebView)this.findViewById(R.id.webview);
        this.progressBar = (ProgressBar)this.findViewById(R.id.progress);
        
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setBackgroundDrawable(getResources().getDrawable(R.color.bg_action_bar));
        actionBar.setTitle(R.string.support_more);
        
		String language = Locale.getDefault().getLanguage();
		String country = Locale.getDefault().getCountry();
        
        // Builds codes such as "fr_CA" for French in Canada, or just "fr" when the locale has no
        // country.
        if (country != null && !country.equals("")) {
            language += "_" + country;
        }
		
        this.webView.loadUrl("http://support.example/help_new/root_win.php?lang=" + language);

        this.webView.setWebViewClient(new SupportWebViewClient(this));
	}
	
	@Override
	public void onStart() {
		super.onStart();
		Analytics.getInstance().sendScreenView(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = true;
		switch (item.getItemId()) {
			// The up arrow closes this screen rather than navigating to a parent.
			case android.R.id.home:
				finish();
				break;
			default:
				consumed = super.onOptionsItemSelected(item);
		}
		return consumed;
	}

	// Opens the given URL outside of the web view.
	static void openInBrowser(SupportMoreActivity activity, String url) {
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		activity.startActivity(intent);
	}
	
	@Override
	public void onResume() {
		AdManager.showBanner(this);
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		AdManager.pauseBanners();
	}
}
