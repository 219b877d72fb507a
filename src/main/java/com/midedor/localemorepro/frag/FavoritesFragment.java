/*
 * Lists the locales returned by LocaleManager for argument 1, drawn by FavoritesAdapter in the
 * display mode stored in Prefs. Tapping a row applies its locale to the activity; showDeleteDialog
 * builds a confirm dialog whose positive button is handled by FavoriteDeleteListener. onCreate
 * builds the list and adapter, onActivityCreated binds them, and refresh and filter re-query and
 * push a new list into the same adapter.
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

public class FavoritesFragment extends ListFragment {

    /**
     * Must be the same list the adapter shows, because onListItemClick indexes it by row position.
     */
    private ArrayList favorites;
    FavoritesAdapter adapter;

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist already, which holds because onCreate runs before
        // onActivityCreated.
        setListAdapter(adapter);
        getListView().setCacheColorHint(Color.TRANSPARENT);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        ILocale locale = (ILocale) favorites.get(position);
        Locale newLocale = locale.locale;
        if (newLocale != null) {
            LocaleManager.applyLocale(getActivity(), newLocale);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-queried in refresh and filter, so each of them reflects deletions made elsewhere.
        favorites = LocaleManager.queryLocales(getActivity(), 1);
        int mode = Prefs.getDisplayMode(getActivity());
        adapter = new FavoritesAdapter(this, getActivity(), favorites, mode);
    }

    public final void refresh() {
        if (adapter != null) {
            favorites = LocaleManager.queryLocales(getActivity(), 1);
            int mode = Prefs.getDisplayMode(getActivity());
            adapter.setLocales(favorites);
            adapter.setDisplayMode(mode);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps favorites whose formatted name contains the filter in any letter case; an empty filter
     * keeps them all. A null filter is not allowed.
     */
    public final void filter(String filter) {
        ArrayList result = new ArrayList();
        favorites = LocaleManager.queryLocales(getActivity(), 1);
        int mode = Prefs.getDisplayMode(getActivity());
        for (ILocale locale : (ArrayList<ILocale>) favorites) {
            String name = LocaleManager.formatLocale(locale.locale, mode);
            if (name.toLowerCase().contains(filter.toLowerCase()))
                result.add(locale);
        }
        // Assigned even when there is no adapter yet, so later clicks use the filtered list.
        favorites = result;
        if (adapter != null) {
            adapter.setLocales(favorites);
            adapter.setDisplayMode(mode);
            adapter.notifyDataSetChanged();
        }
    }

    public final void showDeleteDialog(Context context, int position, ArrayList locales,
                                       FavoritesAdapter adapter) {
        AlertDialog.Builder localeBuilder = new AlertDialog.Builder(context);
        localeBuilder.setMessage(R.string.delete_tip);
        // The listener stores this position and list, so the row it acts on is fixed when the
        // dialog opens.
        localeBuilder.setPositiveButton(R.string.ok, new FavoriteDeleteListener(this, locales,
                position, context, adapter));
        localeBuilder.setNegativeButton(R.string.cancel, new FavoriteCancelListener(this));
        localeBuilder.create();
        localeBuilder.show();
    }

}
