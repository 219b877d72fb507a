/*
 * Builds a new locale from a language and a country picked on two other screens. Tapping either
 * selection row is handled by a click listener that is handed this activity. The picked code comes
 * back through onActivityResult, is stored in languageCode or countryCode, and updateSelection
 * shows its name and, for a country, its flag. The save button's listener is also handed this
 * activity, so it can reach these codes, the locales list and the adapter.
 */
package com.midedor.localemorepro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midedor.localemorepro.adapter.LocaleAdapter;
import com.midedor.localemorepro.data.CountryFlags;
import com.midedor.localemorepro.model.ILocale;
import com.midedor.localemorepro.util.AdManager;
import com.midedor.localemorepro.util.Analytics;

import java.util.ArrayList;
import java.util.Locale;

public class LocaleAddActivity extends ActionBarActivity {

	private ActionBar actionBar;

	private RelativeLayout addLanguageLayout;

	private RelativeLayout addCountryLayout;

	Button addButton;

	private TextView languageName;

	private TextView countryName;

	private ImageView flag;

	private ListView localeList;

	LocaleAdapter localeAdapter;

	/**
	 * Starts empty and is handed to localeAdapter in onCreate.
	 */
	ArrayList<ILocale> locales = new ArrayList<ILocale>();

	/**
	 * Null until a language result arrives; while it is null, updateSelection leaves the language
	 * row unchanged.
	 */
	String languageCode;

	String countryCode;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_locale);

		actionBar = getSupportActionBar();
		addLanguageLayout = (RelativeLayout) findViewById(R.id.add_language_layout);
		addCountryLayout = (RelativeLayout) findViewById(R.id.add_country_layout);
		languageName = (TextView) findViewById(R.id.language_name);
		countryName = (TextView) findViewById(R.id.country_name);
		flag = (ImageView) findViewById(R.id.flag);
		addButton = (Button) findViewById(R.id.btn_add);
		localeList = (ListView) findViewById(R.id.locale_list);

		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(getResources().getDrawable(
				R.color.bg_action_bar));
		actionBar.setTitle(R.string.add);

		addLanguageLayout.setOnClickListener(new LocaleAddLanguageClickListener(this));

		addCountryLayout.setOnClickListener(new LocaleAddCountryClickListener(this));

		addButton.setOnClickListener(new LocaleAddSaveClickListener(this));

		localeAdapter = new LocaleAdapter(this, locales);
		localeList.setAdapter(localeAdapter);

	}

	@Override
	public void onStart() {
		super.onStart();
		Analytics.getInstance().sendScreenView(this);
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

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored, so an earlier selection stays in place. Request
		// code 1 carries the "language" extra and code 2 the "country" extra; any other code is
		// dropped.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 1 :
					languageCode = data.getStringExtra("language");
					updateSelection();
					break;
				case 2 :
					countryCode = data.getStringExtra("country");
					updateSelection();
					break;
			}
		}
	}

	@SuppressWarnings("deprecation")
	private void updateSelection() {
		if (languageCode != null) {
			languageName.setVisibility(View.VISIBLE);

			languageName.setText(new Locale(languageCode).getDisplayLanguage());
		}
		if (countryCode != null) {
			countryName.setVisibility(View.VISIBLE);
			// The country name is rendered in the default locale's language, so a code like "DE"
			// shows in the user's own language.
			countryName.setText(new Locale(Locale.getDefault().getLanguage(), countryCode)
					.getDisplayCountry());
			flag.setImageResource(CountryFlags.getFlagResources().get(countryCode));
		}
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
