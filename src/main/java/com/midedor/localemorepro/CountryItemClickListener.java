/*
 * Turns a tap on a country row into the picking activity's result. The country code of the tapped
 * locale is returned as the "country" extra with RESULT_OK, and the activity finishes, which hands
 * the code back to whoever started it for a result.
 */
package com.midedor.localemorepro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.midedor.localemorepro.model.ILocale;

import java.util.ArrayList;

final class CountryItemClickListener implements AdapterView.OnItemClickListener {
    final CountryActivity countryActivity;
    private final ArrayList locales;

    CountryItemClickListener(final CountryActivity countryActivity,
            final ArrayList arrayLocales) {
        this.countryActivity = countryActivity;
        locales = arrayLocales;
    }

    /**
     * itemPosition indexes straight into locales, so that list must hold the rows in the same
     * order the list view shows them.
     */
    public final void onItemClick(final AdapterView<?> adapterView,
            final View itemView,
                                  final int itemPosition, final long itemId) {
        final Intent i = new Intent();
        i.putExtra("country",
                ((ILocale) locales
                        .get(itemPosition)).locale.getCountry());
        countryActivity.setResult(Activity.RESULT_OK, i);
        countryActivity.finish();
    }
}
