/*
 * Supplies the rows of the favourites list: each entry of the untyped locales list is cast to
 * ILocale and shown as a row with a country flag, a formatted name and a delete button. Row views
 * are inflated once, and their child views are cached in a FavoriteViewHolder stored as the view's
 * tag. The delete button's listener reads context, locales and fragment back from this adapter at
 * click time, so it always sees the list last passed to the constructor or setLocales.
 */
package com.midedor.localemorepro.frag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.midedor.localemorepro.R;
import com.midedor.localemorepro.data.CountryFlags;
import com.midedor.localemorepro.data.LanguageCountryMap;
import com.midedor.localemorepro.model.ILocale;
import com.midedor.localemorepro.util.LocaleManager;

import java.util.ArrayList;
import java.util.Locale;

final class FavoritesAdapter extends BaseAdapter {
	/** The context. */
	Context context;
	private LayoutInflater inflater;
	final FavoritesFragment fragment;
	private int viewType, displayMode;

	/**
	 * Raw list whose elements are cast to ILocale in getItemId and getView, so any other element
	 * type fails there with a ClassCastException.
	 */
	ArrayList locales;

	public FavoritesAdapter(FavoritesFragment fragment, Context context, ArrayList locales, int displayMode) {
		this.fragment = fragment;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.locales = locales;
		this.viewType = 1;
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
		final FavoriteViewHolder holder;

		// convertView is null only when the list has no view to recycle; then the row is inflated
		// and its children cached. The delete button is made unfocusable so the row itself can
		// still receive item clicks.
		if (convertView == null) {
			holder = new FavoriteViewHolder(this);
			convertView = inflater.inflate(R.layout.locale_favourite_item, null);
			holder.delete = (ImageButton) convertView.findViewById(R.id.delete);
			holder.delete.setFocusable(false);
			holder.flag = (ImageView) convertView.findViewById(R.id.flag);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (FavoriteViewHolder) convertView.getTag();
		}

		Locale eachLocale = ((ILocale) locales.get(position)).locale;
		Integer flag = 0;

		// A locale with a country code uses it directly; for example zh_CN looks up "CN". A
		// language-only locale maps its language to a default country through LanguageCountryMap,
		// and a language with no entry leaves flag at 0.
		if (eachLocale.getCountry() != null && !eachLocale.getCountry().equals("")) {
			flag = CountryFlags.getFlagResources().get(eachLocale.getCountry());
		} else {
			String defCountry = LanguageCountryMap.getLanguageToCountry().get(eachLocale.getLanguage());
			if (defCountry != null) {
				flag = CountryFlags.getFlagResources().get(defCountry);
			}
		}

		// The flag map gives null for an unknown code, and 0 remains when no lookup ran; both
		// cases show the US flag.
		if (flag == null || flag == 0) {
			holder.flag.setImageResource(R.drawable.flag_us);
		} else {
			holder.flag.setImageResource(flag);
		}

		holder.name.setText(LocaleManager.formatLocale(eachLocale, displayMode));
		// A new listener is set on every bind because a recycled view must act on its current
		// position, not the one it was created for.
		holder.delete.setOnClickListener(new FavoriteClickListener(this, position));

		return convertView;
	}
}
