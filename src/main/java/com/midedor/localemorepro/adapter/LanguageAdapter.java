/*
 * Fills a list widget with one text row per ILocale entry of a raw ArrayList, showing the language
 * code and the language name. Recycled row views are reused, and only the name text is rewritten
 * on each bind.
 */
package com.midedor.localemorepro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midedor.localemorepro.R;
import com.midedor.localemorepro.model.ILocale;

import java.util.ArrayList;
import java.util.Locale;

public final class LanguageAdapter extends BaseAdapter {
	private Context context;
	private ArrayList locales;

	public LanguageAdapter(Context context, ArrayList locales) {
		this.context = context;
		this.locales = locales;
	}

	/**
	 * Only swaps the backing list and does not call notifyDataSetChanged, so the owner has to
	 * trigger the redraw.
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
					R.layout.language_item, null);
		}
		TextView textName = (TextView) convertView.findViewById(R.id.name);
		// Elements must be ILocale, or this cast throws ClassCastException.
		Locale l = ((ILocale) locales.get(position)).locale;
		// Example: a locale with language "de" shows "(de) German" when the default locale is
		// English, because getDisplayLanguage names the language in that default locale.
		textName.setText("(" + l.getLanguage() + ") " + l.getDisplayLanguage());
		return convertView;
	}
}
