/*
 * Saves the language and country chosen in LocaleAddActivity as a new stored locale. Both codes
 * must be set first. A locale that is already stored is refused with a toast. Only a successful
 * insert updates the screen's list and its add button.
 */
package com.midedor.localemorepro;

import android.view.View;
import android.widget.Toast;

import com.midedor.localemorepro.model.ILocale;
import com.midedor.localemorepro.util.LocaleManager;

import java.util.Locale;

final class LocaleAddSaveClickListener implements View.OnClickListener {
    final LocaleAddActivity localeAddActivity;

    LocaleAddSaveClickListener(final LocaleAddActivity localeAddActivity) {
        this.localeAddActivity = localeAddActivity;
    }

    public final void onClick(final View v) {
        // Language is checked before country, so when both are missing only the language toast
        // appears.
        if (localeAddActivity.languageCode == null) {
            Toast.makeText(localeAddActivity, R.string.not_input_language, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (localeAddActivity.countryCode == null) {
            Toast.makeText(localeAddActivity, R.string.not_input_country, Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        final ILocale newLocale = new ILocale();
        newLocale.locale = new Locale(
                localeAddActivity.languageCode, localeAddActivity.countryCode);
        newLocale.checked = 2;
        // findLocaleId returns -1 when the pair is not stored yet; any other id means a duplicate.
        if (LocaleManager.findLocaleId(
                localeAddActivity, newLocale) == -1) {
            // If the insert fails, no message is shown and the list stays as it was.
            if (LocaleManager.insertLocale(
                    localeAddActivity, newLocale)) {
                localeAddActivity.addButton
                        .setText(R.string.add_more);

                localeAddActivity.locales.add(newLocale);
                localeAddActivity.localeAdapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(localeAddActivity, R.string.have_input_locale, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
