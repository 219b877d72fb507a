/*
 * Shows a list of locales queried from LocaleManager with argument 2, each drawn by LocaleAdapter
 * using the stored display mode from Prefs. A tap applies that row's locale to the activity, and a
 * long press opens a delete dialog through AddLongClickListener. onCreate builds both the list and
 * the adapter before onActivityCreated binds them. refresh and filter each re-query the list and
 * swap it into the same adapter.
 */
package com.midedor.localemorepro.frag;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.midedor.localemorepro.R;
import com.midedor.localemorepro.model.ILocale;
import com.midedor.localemorepro.util.LocaleManager;
import com.midedor.localemorepro.util.Prefs;

import java.util.ArrayList;
import java.util.Locale;

public class AddListFragment extends ListFragment {

    /**
     * Package-visible so the long-press listener can pass it to the dialog; refresh and filter
     * replace it, so it must stay the list the adapter is showing.
     */
    ArrayList locales;
    LocaleAdapter adapter;

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onCreate having already built the adapter, which runs first in the fragment
        // lifecycle.
        setListAdapter(adapter);

        // A transparent hint keeps the list background see-through while it scrolls.
        getListView().setCacheColorHint(Color.TRANSPARENT);
        getListView().setOnItemLongClickListener(new AddLongClickListener(this));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Position indexes this field directly, so it is correct only while the adapter holds the
        // same list.
        ILocale locale = (ILocale) locales.get(position);
        Locale newLocale = locale.locale;
        if (newLocale != null) {
            LocaleManager.applyLocale(getActivity(), newLocale);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locales = LocaleManager.queryLocales(getActivity(), 2);
        int mode = Prefs.getDisplayMode(getActivity());
        adapter = new LocaleAdapter(this, getActivity(), locales, mode);
    }

    public final void refresh() {
        if (adapter != null) {
            locales = LocaleManager.queryLocales(getActivity(), 2);
            int mode = Prefs.getDisplayMode(getActivity());
            adapter.setLocales(locales);
            adapter.setNameMode(mode);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Re-queries the full list each time and keeps locales whose formatted name contains the
     * filter, ignoring case; a filter of "fr" matches a name containing "Fr", and an empty filter
     * keeps every locale. The filter must not be null.
     */
    public final void filter(String filter) {
        ArrayList result = new ArrayList();
        locales = LocaleManager.queryLocales(getActivity(), 2);
        int mode = Prefs.getDisplayMode(getActivity());
        for (ILocale locale : (ArrayList<ILocale>) locales) {
            String name = LocaleManager.formatLocale(locale.locale, mode);
            if (name.toLowerCase().contains(filter.toLowerCase()))
                result.add(locale);
        }
        locales = result;
        // The list is replaced even without an adapter, so onListItemClick still indexes the
        // filtered list.
        if (adapter != null) {
            adapter.setLocales(locales);
            adapter.setNameMode(mode);
            adapter.notifyDataSetChanged();
        }
    }

    public final void showDeleteDialog(Context context, int position, ArrayList locales,
                                       LocaleAdapter adapter) {
        AlertDialog.Builder localeBuilder = new AlertDialog.Builder(context);
        localeBuilder.setMessage(R.string.delete_tip);
        // The confirm listener keeps this position and list, so a refresh or filter while the
        // dialog is open can point it at a different row.
        localeBuilder.setPositiveButton(R.string.ok, new AddDeleteConfirmListener(this, locales, position, context, adapter));
        localeBuilder.setNegativeButton(R.string.cancel, new AddCancelListener(this));
        localeBuilder.create();
        localeBuilder.show();
    }
}
