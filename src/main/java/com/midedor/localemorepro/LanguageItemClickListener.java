/*
 * Turns a tap on a language row into the picking activity's result. The language code of the
 * tapped locale is returned as the "language" extra with RESULT_OK, and the activity finishes,
 * handing the code back to the activity that started it for a result.
 */
package com.midedor.localemorepro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.midedor.localemorepro.model.ILocale;

import java.util.ArrayList;

final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    final LanguageActivity languageActivity;
    private final ArrayList locales;

    LanguageItemClickListener(final LanguageActivity languageActivity,
            final ArrayList arrayLocales) {
        this.languageActivity = languageActivity;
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
        i.putExtra("language",
                ((ILocale) locales
                        .get(itemPosition)).locale.getLanguage());
        languageActivity.setResult(Activity.RESULT_OK, i);
        languageActivity.finish();
    }
}
