/*
 * Forwards each change of the search text to LanguageActivity.filterLanguages, so the language
 * list narrows as the user types.
 */
package com.midedor.localemorepro;

import android.support.v7.widget.SearchView.OnQueryTextListener;

final class LanguageQueryListener implements OnQueryTextListener {
    final LanguageActivity languageActivity;

    LanguageQueryListener(final LanguageActivity languageActivity) {
        this.languageActivity = languageActivity;
    }

    /**
     * Returning false leaves a submit to the SearchView's default handling.
     */
    public final boolean onQueryTextSubmit(final String query) {
        return false;
    }

    /**
     * Returning true marks the change as handled here.
     */
    public final boolean onQueryTextChange(final String newText) {
        languageActivity.filterLanguages(newText);
        return true;
    }
}
