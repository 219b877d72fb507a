/*
 * Robolectric tests of MainActivity's locale pages, each checked both in the adapter and in
 * LocaleManager storage. Page 1 lists all locales, page 2 the favourites and page 3 the add list.
 * A row's checked value decides which lists hold it: 1 for favourites, 2 for the add list and 3
 * for both. The static helpers seed rows, switch pages, inflate one row, answer the latest alert
 * dialog and read a list's locales, and LocaleAddTest and SettingTest import several of them.
 */
package com.midedor.localemorepro;

import static com.midedor.localemorepro.MainActivityTest.page;
import static com.midedor.localemorepro.MainActivityTest.row;
import static com.midedor.localemorepro.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.midedor.localemorepro.model.ILocale;
import com.midedor.localemorepro.util.LocaleManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LocaleTabsTest {

	/**
	 * Inserts through LocaleManager without going through the UI. model becomes the row's checked
	 * value.
	 */
	static ILocale store(MainActivity activity, Locale locale, int model) {
		ILocale item = new ILocale();
		item.locale = locale;
		item.checked = model;
		assertTrue(LocaleManager.insertLocale(activity, item));
		return item;
	}

	/**
	 * Idling after setCurrentItem runs any work the page change posted before the test reads the
	 * new page.
	 */
	static void select(MainActivity activity, int page) {
		((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(page);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Inflates a new row view with no convertView instead of taking the on-screen child. The tests
	 * click its buttons directly.
	 */
	static View rowView(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Acts on whichever dialog was shown last, so it must follow the click that opens that dialog.
	 * button is a DialogInterface.BUTTON_ constant.
	 */
	static void answer(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads the locales in adapter order, so the result reflects any filter applied to the
	 * adapter.
	 */
	static ArrayList<Locale> shown(ListView list) {
		ArrayList<Locale> locales = new ArrayList<Locale>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			locales.add(((ILocale) list.getAdapter().getItem(i)).locale);
		}
		return locales;
	}

	@Test
	public void tickingALocaleMakesItAFavouriteAndUntickingDeletesIt() {
		MainActivity activity = start();
		ListView locales = page(activity, 1);
		// The same checkbox view is clicked again after switching pages, so both clicks act on the
		// same row.
		View checkBox = rowView(locales, row(locales, Locale.GERMANY)).findViewById(R.id.marked);
		checkBox.performClick();
		// In LocaleManagerTest, query 0 returned only the row with model 1. This assert therefore
		// confirms that the tick stored Germany with checked 1.
		assertEquals(1, LocaleManager.queryLocales(activity, 0).size());

		select(activity, 2);
		assertEquals(Locale.GERMANY, shown(page(activity, 2)).get(0));

		select(activity, 1);
		checkBox.performClick();
		assertTrue(LocaleManager.queryLocales(activity, 1).isEmpty());
	}

	@Test
	public void deletingFavouritesAsksAndKeepsOwnLocalesOnTheAddList() {
		MainActivity activity = start();
		store(activity, Locale.ITALY, 1);
		// Austria with model 3 sits in both lists. Deleting it from the favourites must therefore
		// demote it to model 2 instead of removing it, as the end of the test checks.
		store(activity, new Locale("de", "AT"), 3);
		select(activity, 2);
		ListView favorites = page(activity, 2);
		assertEquals(2, favorites.getAdapter().getCount());

		rowView(favorites, 0).findViewById(R.id.delete).performClick();
		// The negative answer cancels, so both rows stay.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, LocaleManager.queryLocales(activity, 1).size());

		// Italy is found by locale rather than by position. After it goes, the only row left, at
		// index 0, is Austria.
		rowView(favorites, row(favorites, Locale.ITALY)).findViewById(R.id.delete).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		rowView(favorites, 0).findViewById(R.id.delete).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, favorites.getAdapter().getCount());
		assertTrue(LocaleManager.queryLocales(activity, 1).isEmpty());
		ArrayList<ILocale> own = LocaleManager.queryLocales(activity, 2);
		assertEquals(new Locale("de", "AT"), own.get(0).locale);
		assertEquals(2, own.get(0).checked);
	}

	@Test
	public void ownLocalesAreMarkedUnmarkedAndDeletedAfterALongPress() {
		MainActivity activity = start();
		store(activity, new Locale("pt", "BR"), 2);
		select(activity, 3);
		ListView own = page(activity, 3);
		// pt_BR with model 2 is on the add list only. Marking it raises it to 3, making it a
		// favourite too, and unmarking drops it from the favourites again.
		View checkBox = rowView(own, 0).findViewById(R.id.marked);

		checkBox.performClick();
		assertEquals(3, LocaleManager.queryLocales(activity, 1).get(0).checked);
		checkBox.performClick();
		assertTrue(LocaleManager.queryLocales(activity, 1).isEmpty());

		// getChildAt(0) is the laid-out row on screen, unlike rowView's detached copy, because
		// touch events need a real position. x and y are the middle of that row in list
		// coordinates.
		View row = own.getChildAt(0);
		float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		// The down event, one second of idle time and the up event at the same point form a press
		// held longer than the platform's long-press timeout. The up event's time of 1000 matches
		// that second.
		own.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		own.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// The default locale is still en_US, so releasing the long press did not also count as a
		// tap that applies the locale.
		assertEquals(Locale.US, Locale.getDefault());
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, own.getAdapter().getCount());
		assertTrue(LocaleManager.queryLocales(activity, 2).isEmpty());
	}

	@Test
	public void searchFiltersTheShownPageAndAnotherPageClearsIt() {
		MainActivity activity = start();
		// The upper-case query still finds de_CH, so the filter ignores case. Every row found must
		// show Switzerland in its display name.
		activity.searchView.setQuery("SWITZERLAND", false);
		ArrayList<Locale> found = shown(page(activity, 1));
		assertTrue(found.contains(new Locale("de", "CH")));
		for (Locale locale : found) {
			assertTrue(locale.getDisplayName().contains("Switzerland"));
		}

		select(activity, 0);
		Menu menu = ((Toolbar) activity.findViewById(
				android.support.v7.appcompat.R.id.action_bar)).getMenu();
		// The settings page shows no menu items. Returning to page 1 finds the query cleared and
		// more rows than the filtered list had.
		assertFalse(menu.hasVisibleItems());
		select(activity, 1);
		assertEquals("", activity.searchView.getQuery().toString());
		assertTrue(page(activity, 1).getAdapter().getCount() > found.size());

		select(activity, 3);
		// On the add-list page, menu item id 1 is handled and starts LocaleAddActivity.
		assertTrue(menu.performIdentifierAction(1, 0));
		assertEquals(LocaleAddActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
