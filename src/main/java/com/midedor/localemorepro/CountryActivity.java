/*
 * Lists every country code that has a flag resource, each paired with the device's default
 * language, sorted by the comparator LocaleViewFactory builds for the current configuration
 * locale. The action-bar search box is wired to CountryQueryListener, which is handed this
 * activity. filterCountries rebuilds the list for a query, and both it and onCreate end in
 * setLocales, which creates the adapter once and afterwards only swaps its data. The up button
 * finishes the activity, and the ad banner is shown on resume and paused on pause.
 */
package com.midedor.localemorepro;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;

import com.midedor.localemorepro.adapter.CountryAdapter;
import com.midedor.localemorepro.data.CountryFlags;
import com.midedor.localemorepro.model.ILocale;
import com.midedor.localemorepro.util.AdManager;
import com.midedor.localemorepro.util.Analytics;
import com.midedor.localemorepro.util.LocaleViewFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class CountryActivity extends ActionBarActivity {

	private ActionBar			actionBar;
	private ListView			listView;
	/**
	 * Null until the first setLocales call creates it; every later call reuses the same adapter.
	 */
	private CountryAdapter	adapter	= null;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_country);
		actionBar = getSupportActionBar();

		listView = (ListView) findViewById(R.id.country_list);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(getResources().getDrawable(
				R.color.bg_action_bar));

		actionBar.setTitle(R.string.country);

		// prepare data
		Map<String, Integer> countryFlags = CountryFlags.getFlagResources();
		Iterator<String> iterator = countryFlags.keySet().iterator();
		String language = Locale.getDefault().getLanguage();
		ArrayList<ILocale> locales = new ArrayList<ILocale>();
		while (iterator.hasNext()) {
			String c = iterator.next();
			ILocale localeItem = new ILocale();
			// Every entry shares the default locale's language and differs only by country, so
			// each flag key yields exactly one entry.
			localeItem.locale = new Locale(language, c, "");
			locales.add(localeItem);
		}

		Collections.sort(locales, new LocaleViewFactory().countryComparator(getResources()
							.getConfiguration().locale));

		setLocales(locales);
	}

	@Override
	public void onStart() {
		super.onStart();
		Analytics.getInstance().sendScreenView(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.search, menu);
		SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu
				.findItem(R.id.action_search));

		searchView.setOnQueryTextListener(new CountryQueryListener(this));
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;
		switch (item.getItemId()) {
			case android.R.id.home :
				finish();
				consumed = true;
				break;
			default :
				consumed = super.onOptionsItemSelected(item);
		}
		return consumed;
	}

	// shows only the countries whose display name contains the query
	void filterCountries(String query) {
		Iterator<String> iterator = CountryFlags.getFlagResources().keySet().iterator();
		String language = Locale.getDefault().getLanguage();
		ArrayList<ILocale> locales = new ArrayList<ILocale>();
		while (iterator.hasNext()) {
			Locale locale = new Locale(language, iterator.next(), "");
			// Both sides are lower-cased with the default locale, so the match ignores case: query
			// "GER" becomes "ger" and keeps a country shown as "Germany". An empty query is
			// contained in every name, so all countries come back.
			if (locale.getDisplayCountry().toLowerCase(Locale.getDefault())
					.contains(query.toLowerCase(Locale.getDefault()))) {
				ILocale localeItem = new ILocale();
				localeItem.locale = locale;
				locales.add(localeItem);
			}
		}

		Collections.sort(locales, new LocaleViewFactory().countryComparator(getResources()
							.getConfiguration().locale));

		setLocales(locales);
	}

	/**
	 * The click listener is replaced on every call so that a clicked position indexes into the
	 * list now shown. Keeping the old listener after filtering would map a position to an entry of
	 * the earlier, longer list.
	 */
	final void setLocales(ArrayList<ILocale> locales) {
		if (adapter == null) {
			adapter = new CountryAdapter(this, locales);
			listView.setAdapter(adapter);
		} else {
			adapter.setLocales(locales);
			adapter.notifyDataSetChanged();
		}
		listView.setOnItemClickListener(new CountryItemClickListener(this, locales));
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
