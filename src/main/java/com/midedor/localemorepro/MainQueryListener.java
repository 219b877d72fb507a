/*
 * Sends each change of the search text to MainActivity.filterCurrentPage, so the visible page
 * filters as the user types.
 */
package com.midedor.localemorepro;

import android.support.v7.widget.SearchView.OnQueryTextListener;

final class MainQueryListener implements OnQueryTextListener {
    final MainActivity mainActivity;

    MainQueryListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final boolean onQueryTextSubmit(final String query) {
        return false;
    }

    /**
     * Returning false lets the SearchView still run its default behaviour after filtering.
     */
    public final boolean onQueryTextChange(final String newText) {
        mainActivity.filterCurrentPage(newText);
        return false;
    }
}
