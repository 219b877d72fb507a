/*
 * Robolectric tests of adding a locale. The add screen starts a language picker and then a country
 * picker for a result. Each picker is built from the exact intent it was started with, filtered
 * through its search view and tapped, and its result is handed back to the add screen. The helpers
 * open, pick and choose chain in that order, and SettingTest reuses open. The tests check the
 * stored row, the add list, the main screen after pause and resume, the refusal toasts and the
 * codes the pickers return.
 */
package com.midedor.localemorepro;

import static com.midedor.localemorepro.LocaleTabsTest.select;
import static com.midedor.localemorepro.LocaleTabsTest.shown;
import static com.midedor.localemorepro.MainActivityTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.midedor.localemorepro.model.ILocale;
import com.midedor.localemorepro.util.LocaleManager;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocaleAddTest {

	/**
	 * The component check makes a wrong start target fail here instead of quietly building a
	 * different screen. Idling the main looper runs work posted during setup before the caller
	 * reads any views.
	 */
	static <T extends Activity> T open(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Types into the picker's search view, then taps the row whose label starts with label. */
	static Intent pick(Activity picker, int list, String query, String label) {
		// The search view is the action view of the action_search item in the appcompat action
		// bar's menu. Passing false sets the query text without submitting it.
		SearchView search = (SearchView) MenuItemCompat.getActionView(((Toolbar) picker
				.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu()
				.findItem(R.id.action_search));
		search.setQuery(query, false);
		ListView rows = (ListView) picker.findViewById(list);
		// Each row is inflated anew with no convertView. Every row must contain the query after
		// lower-casing, which checks that the filter took effect, so callers must pass the query
		// in lower case.
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			TextView name = (TextView) rows.getAdapter().getView(i, null, rows)
					.findViewById(R.id.name);
			assertTrue(name.getText().toString().toLowerCase().contains(query));
			// The first matching row wins. With "(" any label opening with a parenthesis matches;
			// with "(ja) " only the row for that code does.
			if (name.getText().toString().startsWith(label)) {
				shadowOf(rows).performItemClick(i);
				// A tap must finish the picker with RESULT_OK, and its result intent is what the
				// caller hands back to the add screen.
				assertTrue(picker.isFinishing());
				assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
				return shadowOf(picker).getResultIntent();
			}
		}
		// Reached when no filtered row starts with label, including when the filter leaves the
		// list empty.
		throw new AssertionError("no row " + label);
	}

	/**
	 * Clicking the layout makes the add screen start a picker for a result. receiveResult then
	 * delivers the picked intent to the add screen under that same request. A null country stops
	 * after the language, which the refusal test uses to leave the country unset.
	 */
	static void choose(LocaleAddActivity add, String language, String country) {
		add.findViewById(R.id.add_language_layout).performClick();
		Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
		Intent result = pick(open(LanguageActivity.class, request), R.id.language_list,
				language, "(");
		shadowOf(add).receiveResult(request, Activity.RESULT_OK, result);
		if (country != null) {
			add.findViewById(R.id.add_country_layout).performClick();
			request = shadowOf(add).getNextStartedActivityForResult().intent;
			result = pick(open(CountryActivity.class, request), R.id.country_list, country, "(");
			shadowOf(add).receiveResult(request, Activity.RESULT_OK, result);
		}
	}

	@Test
	public void addsALocaleFromThePickersAndTheAddListShowsIt() {
		// The controller is kept, not just the activity, so the test can pause and resume the main
		// screen later.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class)
				.setup();
		// Page 3 is the add list. With it selected, menu item id 1 starts LocaleAddActivity, as
		// LocaleTabsTest also asserts.
		select(main.get(), 3);
		((Toolbar) main.get().findViewById(android.support.v7.appcompat.R.id.action_bar))
				.getMenu().performIdentifierAction(1, 0);
		LocaleAddActivity add = open(LocaleAddActivity.class,
				shadowOf(main.get()).getNextStartedActivity());

		choose(add, "german", "austria");
		assertEquals("German", ((TextView) add.findViewById(R.id.language_name)).getText());
		assertEquals("Austria", ((TextView) add.findViewById(R.id.country_name)).getText());
		add.findViewById(R.id.btn_add).performClick();

		// After a successful add the button reads Add more, and the row is stored with checked 2.
		// That puts it on the add list and not among the favourites.
		assertEquals("Add more", ((TextView) add.findViewById(R.id.btn_add)).getText());
		ListView added = (ListView) add.findViewById(R.id.locale_list);
		assertEquals(new Locale("de", "AT"), ((ILocale) added.getAdapter().getItem(0)).locale);
		assertEquals(2, LocaleManager.queryLocales(add, 2).get(0).checked);

		// The test relies on this pause and resume for the main screen's add list to show the row
		// stored by the other activity.
		main.pause().resume();
		assertEquals(new Locale("de", "AT"), shown(page(main.get(), 3)).get(0));
	}

	@Test
	public void refusesAMissingLanguageAMissingCountryAndADuplicate() {
		LocaleAddActivity add = Robolectric.buildActivity(LocaleAddActivity.class).setup().get();
		add.findViewById(R.id.btn_add).performClick();
		// The three refusals are checked in sequence: no language, then a language without a
		// country, then the same pt_BR added twice.
		assertEquals("Please choose a language", ShadowToast.getTextOfLatestToast());

		choose(add, "portuguese", null);
		add.findViewById(R.id.btn_add).performClick();
		assertEquals("Please choose a country", ShadowToast.getTextOfLatestToast());

		// Calling choose again on the same screen replaces the earlier language choice and adds a
		// country.
		choose(add, "portuguese", "brazil");
		add.findViewById(R.id.btn_add).performClick();
		add.findViewById(R.id.btn_add).performClick();
		assertEquals("This locale is already in the list", ShadowToast.getTextOfLatestToast());
		// The second add is refused, so only one row is stored.
		assertEquals(1, LocaleManager.queryLocales(add, 2).size());
	}

	@Test
	public void thePickersFilterByNameAndReturnTheCode() {
		// Both pickers are filtered with the same word. Their labels begin with the code in
		// parentheses, and the result extra carries only the code: lower case for the language,
		// upper case for the country.
		Intent language = pick(Robolectric.buildActivity(LanguageActivity.class).setup().get(),
				R.id.language_list, "japan", "(ja) ");
		assertEquals("ja", language.getStringExtra("language"));
		Intent country = pick(Robolectric.buildActivity(CountryActivity.class).setup().get(),
				R.id.country_list, "japan", "(JP) ");
		assertEquals("JP", country.getStringExtra("country"));
	}
}
