/*
 * Keeps MainActivity in step with the selected tab of its pager. Each selection records the page
 * index, saves it to Prefs unless it is page 0, and clears any search text. For pages 1 to 3 it
 * then refreshes or resets that page's fragment, and for every page it rebuilds the options menu.
 */
package com.midedor.localemorepro;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.midedor.localemorepro.data.LocaleSettings;
import com.midedor.localemorepro.frag.AddListFragment;
import com.midedor.localemorepro.frag.FavoritesFragment;
import com.midedor.localemorepro.frag.LocalesFragment;
import com.midedor.localemorepro.util.Prefs;

final class MainPageChangeListener implements OnPageChangeListener {
    final MainActivity mainActivity;

    MainPageChangeListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    /**
     * Page 0 is never saved, so Prefs keeps the last non-zero page.
     */
    public final void onPageSelected(final int position) {
        mainActivity.currentFragment = position;
        if (position != 0) {
            Prefs.setCurrentFragment(
            		mainActivity, mainActivity.currentFragment);
        }
        if (mainActivity.searchView != null) {
            // The query is cleared with submit set to false, so no search is fired and each page
            // starts unfiltered.
            mainActivity.searchView.setQuery("", false);
        }
        switch (position) {
            case 1:
                // If LocaleSettings is disabled, the list is filtered with an empty query to reset
                // it. If it is enabled, the flag is cleared and the locales fragment is refreshed
                // once.
                if (!LocaleSettings.getInstance().enabled) {
                    if (mainActivity.searchView != null) {
                        mainActivity.filterCurrentPage("");
                    }
                } else {
                    // The flag is reset before the refresh, so later visits to this page take the
                    // filter path until it is set again.
                    LocaleSettings.getInstance().enabled = false;
                    LocalesFragment localesFragment;
                    localesFragment = (LocalesFragment)
                            mainActivity.pagerAdapter.getItem(position);
                    localesFragment.refresh();
                }
                break;
            case 2:
                FavoritesFragment favoritesFragment;
                favoritesFragment = (FavoritesFragment)
                        mainActivity.pagerAdapter.getItem(position);
                favoritesFragment.refresh();
                break;
            case 3:
                AddListFragment addListFragment;
                addListFragment = (AddListFragment)
                        mainActivity.pagerAdapter.getItem(position);
                addListFragment.refresh();
                break;
        }
        // Runs for every page, page 0 included, so the menu can match the page now shown.
        mainActivity.supportInvalidateOptionsMenu();
    }

    public final void onPageScrollStateChanged(final int state) {
    }
}
