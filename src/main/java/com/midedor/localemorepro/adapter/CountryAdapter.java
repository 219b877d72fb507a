/*
 * Fills a list widget with one row per entry of a raw ArrayList whose elements must be ILocale.
 * Each row shows the flag looked up by the locale's country code, next to the text "(code) display
 * country". Row views handed back by the list are reused, so getView resets the flag and the text
 * on every bind.
 */
package com.midedor.localemorepro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midedor.localemorepro.R;
import com.midedor.localemorepro.data.CountryFlags;
import com.midedor.localemorepro.model.ILocale;

import java.util.ArrayList;
import java.util.Locale;

public final class CountryAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Elements are cast to ILocale in getView, so any other element type throws ClassCastException
	 * there.
	 */
	private ArrayList locales;

	public CountryAdapter(Context context, ArrayList locales) {
		this.context = context;
		this.locales = locales;
	}

	/**
	 * Only swaps the backing list and does not call notifyDataSetChanged itself, so visible rows
	 * keep their old content until the owner does.
	 */
	public final void setLocales(ArrayList locales) {
		this.locales = locales;
	}

	@Override
	public final int getCount() {
		return locales.size();
	}

	@Override
	public final Object getItem(int position) {
		return locales.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.country_item, null);
		}
		ImageView imageFlag = (ImageView) convertView.findViewById(R.id.flag);
		TextView textName = (TextView) convertView.findViewById(R.id.name);

		Locale l = ((ILocale) locales.get(position)).locale;
		// The flag is keyed by the country part of the locale alone, so locales fr_FR and br_FR
		// both get the "FR" flag.
		imageFlag.setImageResource(CountryFlags.getFlagResources().get(
				l.getCountry()));
		// getDisplayCountry names the country in the device's default locale, e.g. country "FR"
		// gives "(FR) France" under an English default.
		textName.setText("(" + l.getCountry() + ") " + l.getDisplayCountry());
		return convertView;
	}
}
