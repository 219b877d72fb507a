/*
 * Supplies the rows of the full locale list, each with a flag, a formatted name and a checkbox
 * mirroring the item's checked value. Views are inflated from locale_all_item once and reused
 * through a LocaleViewHolder tag. Checkbox taps go to LocaleCheckListener, which reads context,
 * locales and fragment from this adapter. It writes checked and localeId back into the same
 * ILocale objects, so the next getView reflects the change.
 */
package com.midedor.localemorepro.frag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.midedor.localemorepro.R;
import com.midedor.localemorepro.data.CountryFlags;
import com.midedor.localemorepro.data.LanguageCountryMap;
import com.midedor.localemorepro.model.ILocale;
import com.midedor.localemorepro.util.LocaleManager;

import java.util.ArrayList;
import java.util.Locale;

final class LocalesAdapter extends BaseAdapter {
	/** The context. */
	Context context;
	private LayoutInflater inflater;
	final LocalesFragment fragment;
	private int viewType, displayMode;

	/**
	 * Elements are cast to ILocale in getItemId and getView; LocaleCheckListener updates these
	 * same items in place.
	 */
	ArrayList locales;

	public LocalesAdapter(LocalesFragment fragment, Context context, ArrayList locales, int displayMode) {
		this.fragment = fragment;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.locales = locales;
		this.viewType = 0;
		this.displayMode = displayMode;
	}

	public void setLocales(ArrayList locales) {
		this.locales = locales;
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
	}

	public int getCount() {
		return locales.size();
	}

	public Object getItem(int position) {
		return locales.get(position);
	}

	public long getItemId(int position) {
		return ((ILocale) locales.get(position)).localeId;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LocaleViewHolder holder;

		if (convertView == null) {
			holder = new LocaleViewHolder(this);
			convertView = inflater.inflate(R.layout.locale_all_item, null);
			holder.marked = (CheckBox) convertView.findViewById(R.id.marked);
			// Unfocusable so the checkbox does not keep the list row from receiving item clicks.
			holder.marked.setFocusable(false);
			holder.flag = (ImageView) convertView.findViewById(R.id.flag);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (LocaleViewHolder) convertView.getTag();
		}

		ILocale iLocale = ((ILocale) locales.get(position));
		Locale eachLocale = iLocale.locale;
		Integer flag = 0;

		// A country code is used first, so fr_FR looks up "FR". Otherwise the language's default
		// country from LanguageCountryMap is used, and a missing entry leaves flag at 0.
		if (eachLocale.getCountry() != null && !eachLocale.getCountry().equals("")) {
			flag = CountryFlags.getFlagResources().get(eachLocale.getCountry());
		} else {
			String defCountry = LanguageCountryMap.getLanguageToCountry().get(eachLocale.getLanguage());
			if (defCountry != null) {
				flag = CountryFlags.getFlagResources().get(defCountry);
			}
		}

		// null from an unknown code, or 0 when no lookup ran, shows the US flag.
		if (flag == null || flag == 0) {
			holder.flag.setImageResource(R.drawable.flag_us);
		} else {
			holder.flag.setImageResource(flag);
		}

		holder.name.setText(LocaleManager.formatLocale(eachLocale, displayMode));

		// Both states are set explicitly because a recycled checkbox still shows the previous
		// row's state; only the value 1 counts as checked.
		if (iLocale.checked == 1) {
			holder.marked.setChecked(true);
		} else {
			holder.marked.setChecked(false);
		}
		// Replaced on every bind so a recycled checkbox acts on its new position.
		holder.marked.setOnClickListener(new LocaleCheckListener(this, position));

		return convertView;
	}
}
