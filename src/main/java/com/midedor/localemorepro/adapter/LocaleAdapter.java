/*
 * Fills a list widget with one row per ILocale entry, showing a country flag and the locale's full
 * display name. The list passed to the constructor stays the backing list for the adapter's whole
 * life, since it has no setter. Recycled rows are rebound in full on each getView call.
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

public final class LocaleAdapter extends BaseAdapter {
	private Context context;
	private ArrayList locales;

	public LocaleAdapter(Context context, ArrayList locales) {
		this.context = context;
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
					R.layout.locale_item, null);
		}
		ImageView imageFlag = (ImageView) convertView.findViewById(R.id.flag);
		TextView textName = (TextView) convertView.findViewById(R.id.name);

		// Elements must be ILocale, or this cast throws ClassCastException.
		Locale l = ((ILocale) locales.get(position)).locale;
		
		// Only the country part picks the flag, so de_DE and en_DE show the same image.
		imageFlag.setImageResource(CountryFlags.getFlagResources().get(
				l.getCountry()));
		// getDisplayName joins language, country and variant in the default locale, e.g. de_DE
		// shows "German (Germany)" under an English default.
		textName.setText(l.getDisplayName());
		return convertView;
	}
}
