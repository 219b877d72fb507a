/*
 * Builds a fixed three-row list in which each row previews one display mode. The row position is
 * passed to LocaleManager.formatLocale as the mode and applied to a sample locale opposite to the
 * activity's language. Rows use the locale_all_item layout with its checkbox and divider hidden.
 * Every call inflates a fresh view and ignores convertView.
 */
package com.midedor.localemorepro.frag;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midedor.localemorepro.R;
import com.midedor.localemorepro.data.CountryFlags;
import com.midedor.localemorepro.data.LanguageCountryMap;
import com.midedor.localemorepro.util.LocaleManager;

import java.util.Locale;

final class SettingAdapter extends BaseAdapter {
	private Context context;
	final SettingFragment fragment;

	public SettingAdapter(SettingFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	public int getCount() {
		// Positions 0, 1 and 2 double as the display modes being previewed.
		return 3;
	}

	public Object getItem(int position) {
		// An item is just its position; no model object backs the rows.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.locale_all_item, null);
		view.findViewById(R.id.marked).setVisibility(View.GONE);
		view.findViewById(R.id.devide_line).setVisibility(View.GONE);

		Locale lang = null;
		// An English activity language previews zh_CN, and any other language previews en_US.
		if (fragment.activity.locale.getLanguage().equals("en")) {
			lang = new Locale("zh", "CN");
		} else {
			lang = new Locale("en", "US");
		}

		TextView nameView = (TextView) view.findViewById(R.id.name);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			nameView.setTextColor(Color.BLACK);
		}
		// The position is the mode, so row 2 shows the sample locale formatted with mode 2.
		nameView.setText(LocaleManager.formatLocale(lang, position));

		ImageView flag = (ImageView) view.findViewById(R.id.flag);
		Integer flagId = 0;

		// Both sample locales carry a country, so the flag comes straight from "CN" or "US" and
		// the language fallback is never reached here.
		if (lang.getCountry() != null && !lang.getCountry().equals("")) {
			flagId = CountryFlags.getFlagResources().get(lang.getCountry());
		} else {
			String defCountry = LanguageCountryMap.getLanguageToCountry().get(lang.getLanguage());
			if (defCountry != null) {
				flagId = CountryFlags.getFlagResources().get(defCountry);
			}
		}

		if (flagId == null || flagId == 0) {
			flag.setImageResource(R.drawable.flag_us);
		} else {
			flag.setImageResource(flagId);
		}


		return view;
	}
}
