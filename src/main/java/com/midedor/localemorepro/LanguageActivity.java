/*
 * Lists one entry per language code found among the platform's available locales, sorted by the
 * language comparator LocaleViewFactory builds for the current configuration locale. The
 * action-bar search box is wired to LanguageQueryListener, which is handed this activity and leads
 * to filterLanguages. That method rebuilds the whole list from the platform locales and, like
 * onCreate, hands it to setLocales, which creates the adapter once and afterwards only swaps its
 * data. Up finishes the activity; the ad banner is shown on resume and paused on pause.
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

import com.midedor.localemorepro.adapter.LanguageAdapter;
import com.midedor.localemorepro.model.ILocale;
import com.midedor.localemorepro.util.AdManager;
import com.midedor.localemorepro.util.Analytics;
import com.midedor.localemorepro.util.LocaleViewFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public class LanguageActivity extends ActionBarActivity {
	private ActionBar actionBar;

	private ListView listView;

	/**
	 * Null until the first setLocales call; afterwards the same adapter is reused, so the list
	 * view keeps a single adapter.
	 */
	private LanguageAdapter adapter = null;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.select_language);

		actionBar = getSupportActionBar();

		listView = (ListView) findViewById(R.id.language_list);

		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(getResources().getDrawable(
				R.color.bg_action_bar));

		actionBar.setTitle(R.string.language);

		// prepare data
		Set<String> languageSet = new HashSet<String>();
		Locale[] locales = Locale.getAvailableLocales();
		for (int i = 0; i < locales.length; i++) {
			languageSet.add(locales[i].getLanguage());
		}

		Iterator<String> iterator = languageSet.iterator();
		ArrayList<ILocale> localeList = new ArrayList<ILocale>();
		while (iterator.hasNext()) {
			ILocale localeItem = new ILocale();
			// Each entry is a language-only locale with no country, so its display name shows the
			// language alone.
			localeItem.locale = new Locale(iterator.next());
			localeList.add(localeItem);
		}

		Collections.sort(localeList, new LocaleViewFactory().languageComparator(getResources()
							.getConfiguration().locale));

		setLocales(localeList);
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

		searchView.setOnQueryTextListener(new LanguageQueryListener(this));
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

	// shows only the languages whose display name contains the query
	void filterLanguages(String query) {
		Set<String> languageSet = new HashSet<String>();
		Locale[] locales = Locale.getAvailableLocales();
		for (int i = 0; i < locales.length; i++) {
			languageSet.add(locales[i].getLanguage());
		}

		Iterator<String> iterator = languageSet.iterator();
		ArrayList<ILocale> localeList = new ArrayList<ILocale>();
		while (iterator.hasNext()) {
			Locale locale = new Locale(iterator.next());
			// The display name and the query are both lower-cased with the default locale, which
			// makes the match ignore case; an empty query matches every language.
			if (locale.getDisplayLanguage().toLowerCase(Locale.getDefault())
					.contains(query.toLowerCase(Locale.getDefault()))) {
				ILocale localeItem = new ILocale();
				localeItem.locale = locale;
				localeList.add(localeItem);
			}
		}

		Collections.sort(localeList, new LocaleViewFactory().languageComparator(getResources()
							.getConfiguration().locale));

		setLocales(localeList);
	}

	final void setLocales(ArrayList<ILocale> locales) {
		if (adapter == null) {
			adapter = new LanguageAdapter(this, locales);
			listView.setAdapter(adapter);
		} else {
			adapter.setLocales(locales);
			adapter.notifyDataSetChanged();
		}
		// The new click listener gets the same list the adapter now shows, so a position clicked
		// after filtering selects the filtered entry.
		listView.setOnItemClickListener(new LanguageItemClickListener(this, locales));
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
