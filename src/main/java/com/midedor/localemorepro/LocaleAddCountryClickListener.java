/*
 * Opens the country picker from LocaleAddActivity for a result under request code 2; the pick
 * comes back as the "country" extra set by CountryItemClickListener.
 */
package com.midedor.localemorepro;

import android.content.Intent;
import android.view.View;

final class LocaleAddCountryClickListener implements View.OnClickListener {
    final LocaleAddActivity localeAddActivity;

    LocaleAddCountryClickListener(final LocaleAddActivity localeAddActivity) {
        this.localeAddActivity = localeAddActivity;
    }

    public final void onClick(final View v) {
        final Intent i =
                new Intent(localeAddActivity, CountryActivity.class);
        localeAddActivity.startActivityForResult(i, 2);
    }
}
