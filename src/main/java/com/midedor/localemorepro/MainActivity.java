/*
 * Main screen: a ViewPager of locale pages with a tab strip, plus an action bar whose logo and
 * title follow the current configuration locale. The page index in currentFragment drives the
 * options menu, the search filter and the refresh after adding a locale. It is handed to Prefs on
 * pause and read back from "current_fragment" on create. A broadcast receiver for locale changes
 * is registered in onCreate and unregistered in onDestroy. Search text goes from MainQueryListener
 * to filterCurrentPage, which forwards it to the fragment of the current page.
 */
package com.midedor.localemorepro;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;

import com.midedor.localemorepro.adapter.MainPagerAdapter;
import com.midedor.localemorepro.data.CountryFlags;
import com.midedor.localemorepro.data.LanguageCountryMap;
import com.midedor.localemorepro.frag.AddListFragment;
import com.midedor.localemorepro.frag.FavoritesFragment;
import com.midedor.localemorepro.frag.LocalesFragment;
import com.midedor.localemorepro.util.AdManager;
import com.midedor.localemorepro.util.Analytics;
import com.midedor.localemorepro.util.LocaleManager;
import com.midedor.localemorepro.util.Prefs;
import com.midedor.localemorepro.util.UsageReporter;

import java.util.Locale;
import java.util.Map;

public class MainActivity extends ActionBarActivity {
	private ViewPager viewPager;
	private PagerTabStrip pagerStrip;
	private ActionBar actionBar;
	SearchView searchView;
	public Locale locale;
	MainPagerAdapter pagerAdapter;
	/**
	 * Index of the page shown. Page 0 gets no menu, pages 1 to 3 forward searches, and page 3 also
	 * offers the add action. Defaults to 1 when nothing was saved.
	 */
	int currentFragment;

	/**
	 * Set when the add screen is started, so that onResume refreshes the add list once on return.
	 */
	private boolean refreshOnResume;

	private BroadcastReceiver localeReceiver = new LocaleChangeReceiver(this);

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		new MainPlaceholderTask(this);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		registerReceiver(localeReceiver, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));

		actionBar = getSupportActionBar();

		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setBackgroundDrawable(getResources().getDrawable(
				R.color.bg_action_bar));

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pagerStrip = (PagerTabStrip) findViewById(R.id.pager_strip);

		updateLogoAndTitle();

		pagerStrip.setDrawFullUnderline(true);

		pagerStrip.setTabIndicatorColor(getResources().getColor(R.color.bg_action_bar));
		pagerStrip.setBackgroundColor(Color.TRANSPARENT);

		pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);

		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));

		SharedPreferences pref = getSharedPreferences("LM.xml", MODE_PRIVATE);
		currentFragment = pref.getInt("current_fragment", 1);
		viewPager.setCurrentItem(currentFragment);

		// Launch counter: a stored value from 0 to 4 is only raised by one, a stored 5 is raised
		// to 6 and also shows the rating prompt, and larger values do nothing.
		int rateCutdown = getSharedPreferences("LM.xml", MODE_PRIVATE).getInt("rate_cutdown",
				0);
		if (rateCutdown < 5) {
			Prefs.setRateCutdown(this, rateCutdown + 1);
		} else if (rateCutdown == 5) {
			Prefs.setRateCutdown(this, rateCutdown + 1);
			AlertDialog.Builder builder;
			try {
				builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.rate_us);
				builder.setMessage(R.string.rate_us_tip);
				builder.setPositiveButton(R.string.ok, new MainRateDialogListener(this));
				builder.setNegativeButton(R.string.cancel, new DismissDialogListener(this));
				builder.create();
				builder.show();
			} catch (WindowManager.BadTokenException e) {
				e.printStackTrace();
			}
		}

		Log.e("MainActivity", "onCreate");

		UsageReporter reporter = new UsageReporter();
		reporter.sendUsageData(this, "Locale More Pro New");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater;
		// Page 0 gets an empty menu, so no search box exists there.
		if (currentFragment != 0) {
			inflater = getMenuInflater();
			inflater.inflate(R.menu.main, menu);

			searchView = (SearchView) MenuItemCompat.getActionView(menu
					.findItem(R.id.action_search));
			searchView.setOnQueryTextListener(new MainQueryListener(this));

			if (currentFragment == 3) {
				// Item id 1 is matched in onOptionsItemSelected to open LocaleAddActivity.
				MenuItem item = menu.add(Menu.NONE, 1, Menu.NONE, R.string.action_bar_add);
				item.setIcon(R.drawable.ic_action_new);
				MenuItemCompat.setShowAsAction(item,
						MenuItem.SHOW_AS_ACTION_ALWAYS);
			}
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case 1 :
				Intent toAddActivateIntent = new Intent(this, LocaleAddActivity.class);
				startActivity(toAddActivateIntent);
				refreshOnResume = true;
				return true;
			case R.id.action_search :
				return true;
			default :
				return super.onOptionsItemSelected(item);
		}
	}

	public final void updateLogoAndTitle() {
		// Reads the configuration locale into the public field and derives the logo from it. With
		// a country, that country's flag is used if one exists. With a language only, the language
		// is first mapped to a country, so "de" with no country uses the flag of whatever country
		// the map gives for "de".
		locale = getResources().getConfiguration().locale;

		if (!locale.getCountry().equals("")) {
			Integer resId = CountryFlags.getFlagResources()
					.get(locale.getCountry());
			if (resId != null) {
				actionBar.setLogo(resId);
			}
		} else {
			Map<String, String> languageToCountry = LanguageCountryMap
					.getLanguageToCountry();

			String country = languageToCountry.get(locale.getLanguage());

			if (country != null) {
				actionBar.setLogo(CountryFlags.getFlagResources().get(country));
			}
		}

		actionBar.setTitle(LocaleManager.formatLocale(locale, Prefs.getDisplayMode(this)));
	}

	@Override
	public void onPause() {
		Prefs.setCurrentFragment(this, currentFragment);
		super.onPause();
		AdManager.pauseBanners();
	}

	@Override
	public void onStart() {
		super.onStart();
		Analytics.getInstance().sendScreenView(this);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		AdManager.showBanner(this);

		// Refreshes only when the add page is current and the add screen was opened from it. The
		// flag is cleared first, so later resumes skip the refresh.
		if (currentFragment == 3 && refreshOnResume && pagerAdapter != null) {
			refreshOnResume = false;
			((AddListFragment) pagerAdapter.getItem(3)).refresh();
		}

		super.onResume();
	}

	@Override
	public void onDestroy() {
		if (localeReceiver != null) {
			unregisterReceiver(localeReceiver);
		}
		super.onDestroy();
	}

	// passes the search query to the fragment of the current page
	void filterCurrentPage(String query) {
		// Any failure, such as a fragment of an unexpected type, is printed and the query is
		// dropped.
		try {
			switch (currentFragment) {
				case 1 :
					((LocalesFragment) pagerAdapter.getItem(1)).filter(query);
					break;
				case 2 :
					((FavoritesFragment) pagerAdapter.getItem(2)).filter(query);
					break;
				case 3 :
					((AddListFragment) pagerAdapter.getItem(3)).filter(query);
					break;
				default :
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed;
		// Back tears down the ad banners and finishes instead of taking the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AdManager.destroyBanners();
			finish();
			consumed = true;
		} else {
			consumed = super.onKeyDown(keyCode, event);
		}

		return consumed;
	}
}
