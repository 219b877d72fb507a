/*
 * Binds a list of locales to rows holding a checkbox, a flag image and a formatted name, for
 * AddListFragment. Each row's view parts are cached in a ViewHolder on first inflation and reused
 * for recycled rows. Ticking a checkbox goes through CheckClickListener, which reads this
 * adapter's list and context. The list and name mode are swapped by the fragment through the
 * setters, followed by notifyDataSetChanged.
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

final class LocaleAdapter extends BaseAdapter {
    final AddListFragment fragment;
    Context context;
    /**
     * Package-visible so CheckClickListener can look up the tapped row at click time.
     */
    ArrayList locales;
    private LayoutInflater inflater;
    private int nameMode;

    public LocaleAdapter(AddListFragment fragment, Context context, ArrayList locales, int nameMode) {
        super();
        this.fragment = fragment;
        this.context = context;
        // Created once from the constructor's context and reused for every inflated row.
        this.inflater = LayoutInflater.from(context);
        this.locales = locales;
        this.nameMode = nameMode;
    }

    public final void setLocales(ArrayList locales) {
        this.locales = locales;
    }

    public final void setNameMode(int mode) {
        nameMode = mode;
    }

    public final int getCount() {
        return locales.size();
    }

    public final Object getItem(int position) {
        return locales.get(position);
    }

    public final long getItemId(int position) {
        ILocale iLocale = (ILocale) locales.get(position);
        // Row ids are the stored locale ids, not positions.
        return iLocale.localeId;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views cached only when no recycled row is supplied;
        // otherwise the cached holder is reused.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = inflater.inflate(R.layout.locale_all_item, null);
            holder.marked = (CheckBox) convertView.findViewById(R.id.marked);
            // A focusable checkbox inside a list row keeps the row itself from receiving item
            // clicks, so focus is turned off here.
            holder.marked.setFocusable(false);
            holder.flag = (ImageView) convertView.findViewById(R.id.flag);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ILocale locale = (ILocale) locales.get(position);
        Locale info = locale.locale;
        Integer res = null;
        // A locale with a country uses that country's flag; one without looks up a country for its
        // language first, and stays without a flag if the language has no entry.
        if (info.getCountry() != null && !info.getCountry().equals("")) {
            res = CountryFlags.getFlagResources().get(info.getCountry());
        } else {
            String codeStr = LanguageCountryMap.getLanguageToCountry().get(info.getLanguage());
            if (codeStr != null)
                res = CountryFlags.getFlagResources().get(codeStr);
        }

        // A missing or zero resource falls back to the default flag, so every row shows an image.
        if (res == null || res == 0) {
            holder.flag.setImageResource(R.drawable.flag_us);
        } else {
            holder.flag.setImageResource(res);
        }

        holder.name.setText(LocaleManager.formatLocale(info, nameMode));
        // Only checked value 3 ticks the box; every other value clears it, which recycled rows
        // need.
        if (locale.checked == 3) {
            holder.marked.setChecked(true);
        } else {
            holder.marked.setChecked(false);
        }
        // A fresh listener is set on each bind because recycled rows move to new positions.
        holder.marked.setOnClickListener(new CheckClickListener(this, position));
        return convertView;
    }
}
