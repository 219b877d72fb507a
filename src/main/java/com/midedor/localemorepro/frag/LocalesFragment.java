/*
 * Builds a list from every locale the platform reports, dropping redundant and selected entries
 * and marking any that match a stored favorite, then shows it through LocalesAdapter. allLocales
 * keeps the full built list while shownLocales holds what the adapter currently displays; filter
 * narrows shownLocales from that full list without querying again. Tapping a row applies its
 * locale to the activity. refresh rebuilds both lists and pushes them into the existing adapter.
 */
package com.midedor.localemorepro.frag;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.midedor.localemorepro.data.LanguageCountryMap;
import com.midedor.localemorepro.model.ILocale;
import com.midedor.localemorepro.util.LocaleManager;
import com.midedor.localemorepro.util.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class LocalesFragment extends ListFragment {

    private LocalesAdapter adapter;
    /**
     * The list the adapter displays and that row clicks index; after a filter it is a subset of
     * allLocales.
     */
    private ArrayList shownLocales;
    /**
     * The unfiltered list from the last build, kept so filter can start over from every locale
     * each time.
     */
    private ArrayList allLocales;
    boolean busy = false;

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListAdapter(adapter);
        getListView().setCacheColorHint(Color.TRANSPARENT);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        ILocale locale = (ILocale) shownLocales.get(position);
        Locale newLocale = locale.locale;
        if (newLocale != null) {
            LocaleManager.applyLocale(getActivity(), newLocale);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shownLocales = buildLocaleList();
        // Both fields point at the same list until a filter replaces shownLocales.
        allLocales = shownLocales;
        int mode = Prefs.getDisplayMode(getActivity());
        adapter = new LocalesAdapter(this, getActivity(), shownLocales, mode);
    }

    /**
     * Reads all available locales twice: first to learn for each language whether any variant
     * carries a country, then to build one ILocale per kept locale, matched against the favorites
     * returned for argument 1.
     */
    private ArrayList buildLocaleList() {
        Locale[] all = Locale.getAvailableLocales();
        // language -> whether some available locale of that language has a country
        HashMap countries = new HashMap();

        // A language maps to true as soon as one of its locales has a country, and to false while
        // only country-less ones have been seen; for example fr and fr_FR give fr true, while a
        // lone eo gives eo false.
        for (Locale mLocale : all) {
            String lang = mLocale.getLanguage();
            String country = mLocale.getCountry();
            if (mLocale.getLanguage() == null || mLocale.getLanguage().equals(""))
                continue;
            if (country == null || country.equals("")) {
                // A language already marked true is never set back to false by a later
                // country-less locale.
                if (!countries.containsKey(lang) || !(Boolean) countries.get(lang)) {
                    countries.put(lang, false);
                }
            } else {
                countries.put(lang, true);
            }
        }
        ArrayList locales = new ArrayList();
        // Queried once per build and scanned for each kept locale in the loop below.
        ArrayList favorites = LocaleManager.queryLocales(this.getActivity(), 1);
        for (int i = 0; i < all.length; i++) {
            String country = all[i].getCountry();
            if (all[i].getLanguage().equals(""))
                continue;
            if (country == null || country.equals("")) {
                // Every non-empty language got a key in the first loop, so this lookup is never
                // null; a country-less locale is dropped when the same language also appears with
                // a country.
                if ((Boolean) countries.get(all[i].getLanguage()))
                    continue;
                else {
                    if (LanguageCountryMap.getLanguageToCountry().containsKey(all[i].getLanguage())) {
                        // A language with no country form takes a country from LanguageCountryMap
                        // when one exists, keeping the variant, so the row can show a flag and
                        // match a favorite.
                        all[i] = new Locale(all[i].getLanguage(), LanguageCountryMap.getLanguageToCountry().get(all[i].getLanguage()), all[i].getVariant());
                    }
                }
            } else {
                // Locales whose country field holds one of these listed codes are left out.
                if (country.equals("HANS") || country.equals("HANT")) {
                    continue;
                }
                if (country.equals("CYRL") || country.equals("LATN")) {
                    continue;
                }
                if (country.equals("CS")) {
                    continue;
                }
                if (country.equals("YU")) {
                    continue;
                }
                String lang = all[i].getLanguage();
                // For English in the US, only the entry without a display variant is kept.
                if (lang.equals("en") && country.equals("US")) {
                    if (all[i].getDisplayVariant() != null && !all[i].getDisplayVariant().equals(""))
                        continue;
                }
            }
            ILocale tmp = new ILocale();
            tmp.locale = all[i];
            locales.add(tmp);
            // Compared by language and country after any replacement above; the first match sets
            // checked to 1 and copies the favorite's id, and later matches are ignored.
            for (ILocale locale : (ArrayList<ILocale>) favorites) {
                boolean checked = locale.locale.getLanguage().equals(tmp.locale.getLanguage())
                        && locale.locale.getCountry().equals(tmp.locale.getCountry());
                if (checked) {
                    tmp.checked = 1;
                    tmp.localeId = locale.localeId;
                    break;
                }
            }
        }

        countries.clear();
        return locales;
    }

    public final void refresh() {
        if (adapter != null) {
            shownLocales = buildLocaleList();
            allLocales = shownLocales;
            int mode = Prefs.getDisplayMode(getActivity());
            adapter.setLocales(shownLocales);
            adapter.setDisplayMode(mode);
            adapter.notifyDataSetChanged();
        }
    }

    public final void filter(String filter) {
        // Returns when no list has been built yet.
        if (allLocales == null)
            return;
        ArrayList result = new ArrayList();
        int mode = Prefs.getDisplayMode(getActivity());
        // Filters the stored full list, so typing more and then deleting characters can widen the
        // result again; an empty filter shows every locale.
        for (ILocale locale : (ArrayList<ILocale>) allLocales) {
            String name = LocaleManager.formatLocale(locale.locale, mode);
            if (name.toLowerCase().contains(filter.toLowerCase()))
                result.add(locale);
        }
        shownLocales = result;
        if (adapter != null) {
            adapter.setLocales(shownLocales);
            adapter.setDisplayMode(mode);
            adapter.notifyDataSetChanged();
        }
    }
}
