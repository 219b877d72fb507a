/*
 * Confirms a removal from FavoritesFragment, acting on the row's checked value: a row with 1 is
 * deleted outright by id, while a row with 3 is set to 2 and updated.
 */
package com.midedor.localemorepro.frag;

import android.content.Context;
import android.content.DialogInterface;

import com.midedor.localemorepro.data.LocaleSettings;
import com.midedor.localemorepro.model.ILocale;
import com.midedor.localemorepro.util.LocaleManager;

import java.util.ArrayList;

final class FavoriteDeleteListener implements DialogInterface.OnClickListener {
    final FavoritesFragment fragment;
    private final ArrayList locales;
    private final int position;
    private final Context context;
    private final FavoritesAdapter adapter;

    FavoriteDeleteListener(FavoritesFragment fragment, ArrayList locales,
                           int position, Context context, FavoritesAdapter adapter) {
        this.fragment = fragment;
        this.locales = locales;
        this.position = position;
        this.context = context;
        this.adapter = adapter;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ILocale locale = (ILocale) locales.get(position);
        // Rows with any other checked value are left as they are, yet the flag below is still set
        // and the dialog still closes.
        if (locale.checked == 1) {
            boolean success = LocaleManager.deleteLocale(context, locale.localeId);
            if (success) {
                // Either branch drops the row from the captured list and notifies the adapter only
                // when LocaleManager reports success.
                locales.remove(position);
                adapter.notifyDataSetChanged();
            }
        } else if (locale.checked == 3) {
            locale.checked = 2;
            boolean success = LocaleManager.updateLocale(context, locale);
            if (success) {
                locales.remove(position);
                adapter.notifyDataSetChanged();
            }
        }
        // Set on every confirm, whichever branch ran and whether or not it succeeded.
        LocaleSettings.getInstance().enabled = true;
        dialog.dismiss();
    }
}
