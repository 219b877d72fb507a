/*
 * Opens the language picker from LocaleAddActivity for a result under request code 1; the pick
 * comes back as the "language" extra set by LanguageItemClickListener.
 */
package com.midedor.localemorepro;

import android.content.Intent;
import android.view.View;

final class LocaleAddLanguageClickListener implements View.OnClickListener {
    final LocaleAddActivity localeAddActivity;

    LocaleAddLanguageClickListener(final LocaleAddActivity localeAddActivity) {
        this.localeAddActivity = localeAddActivity;
    }

    public final void onClick(final View v) {
        final Intent i =
                new Intent(localeAddActivity, LanguageActivity.class);
        localeAddActivity.startActivityForResult(i, 1);
    }
}
