/*
 * Forwards each change of the search text to CountryActivity.filterCountries, so the country list
 * narrows as the user types.
 */
package com.midedor.localemorepro;

import android.support.v7.widget.SearchView.OnQueryTextListener;

final class CountryQueryListener implements OnQueryTextListener {
    final CountryActivity countryActivity;

    CountryQueryListener(final CountryActivity countryActivity) {
        this.countryActivity = countryActivity;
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
        countryActivity.filterCountries(newText);
        return true;
    }
}
