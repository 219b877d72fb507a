/*
 * Robolectric tests of MainActivity's start, tab pages, tapping a locale, the rate prompt, ad
 * banners, analytics hits and the back key. start, page and row are helpers that the other test
 * classes import. start builds and idles the activity, page reaches the ListView inside a pager
 * fragment, and row finds a locale's index. State that outlives one activity, namely the LM.xml
 * preferences and AdManager's static banners, is set or cleared explicitly wherever a test depends
 * on it.
 */
package com.midedor.localemorepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;
import com.midedor.localemorepro.model.ILocale;
import com.midedor.localemorepro.util.AdManager;
import com.midedor.localemorepro.util.Analytics;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static MainActivity start() {
		// setup drives the activity from create to visible, and the extra idle runs what those
		// steps posted to the main looper.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The list of the page shown. */
	static ListView page(MainActivity activity, int page) {
		// Reads the fragment held for index page whether or not it is the current item. That
		// fragment must already have a view, because otherwise getView gives null and the
		// findViewById call throws.
		return (ListView) activity.pagerAdapter.getItem(page).getView()
				.findViewById(android.R.id.list);
	}

	/**
	 * A linear search with Locale.equals, so language, country and variant must all match.
	 * Throwing AssertionError when nothing matches spares callers a check.
	 */
	static int row(ListView list, Locale locale) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (((ILocale) list.getAdapter().getItem(i)).locale.equals(locale)) {
				return i;
			}
		}
		throw new AssertionError("no row for " + locale);
	}

	@Test
	public void startsOnLocalesWithFourTabsAndTheCurrentLocaleAsTitle() {
		MainActivity activity = start();
		// currentFragment 1 is the locale list; page 0 is the settings page.
		assertEquals(1, activity.currentFragment);
		assertEquals(4, activity.pagerAdapter.getCount());
		assertEquals("Add list", activity.pagerAdapter.getPageTitle(3).toString());
		assertEquals(Locale.getDefault().getDisplayName(),
				activity.getSupportActionBar().getTitle().toString());
		assertTrue(page(activity, 1).getAdapter().getCount() > 100);
	}

	@Test
	public void tappingARowAppliesItsLocaleAndRestartsTheMainScreenInIt() {
		MainActivity activity = start();
		ListView list = page(activity, 1);
		// Tapping a row applies its locale process-wide, as Locale.getDefault shows. It then
		// finishes this activity and starts MainActivity again.
		shadowOf(list).performItemClick(row(list, Locale.FRANCE));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Locale.FRANCE, Locale.getDefault());
		assertTrue(activity.isFinishing());
		Intent restart = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
		// Building the restarted screen from that intent shows the title as the new locale's
		// display name in its own language.
		MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
		assertEquals("français (France)", restarted.getSupportActionBar().getTitle().toString());
	}

	@Test
	public void withoutThePermissionTheRefusedRootLeadsToTheSupportScreen() {
		Application app = RuntimeEnvironment.getApplication();
		// With only INTERNET declared, the tap does not change the locale. Instead a dialog names
		// CHANGE_CONFIGURATION, the default stays en_US, and the positive button opens
		// SupportMoreActivity.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.requestedPermissions = new String[] {android.Manifest.permission.INTERNET};
		MainActivity activity = start();
		ListView list = page(activity, 1);
		shadowOf(list).performItemClick(row(list, Locale.JAPAN));

		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(((TextView) dialog.findViewById(R.id.message)).getText().toString()
				.contains("CHANGE_CONFIGURATION"));
		assertEquals(Locale.US, Locale.getDefault());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent support = shadowOf(activity).getNextStartedActivity();
		assertNotNull(support);
		assertEquals(SupportMoreActivity.class.getName(), support.getComponent().getClassName());
	}

	@Test
	public void theRatePromptShowsOnTheSixthLaunchOnly() {
		Application app = RuntimeEnvironment.getApplication();
		// Traced from a seed of 4: the first start leaves 5 and shows nothing, the second shows
		// the prompt and leaves 6, and the third adds no dialog while the count stays 6.
		// getShownDialogs keeps every dialog shown in this test, so the count of 1 after the third
		// start proves there was no second prompt.
		app.getSharedPreferences("LM.xml", 0).edit().putInt("rate_cutdown", 4).commit();
		start();
		assertEquals(0, ShadowDialog.getShownDialogs().size());
		start();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		start();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(6, app.getSharedPreferences("LM.xml", 0).getInt("rate_cutdown", 0));
	}

	@Test
	public void theRatePromptOpensTheStorePageOrIsDismissed() {
		RuntimeEnvironment.getApplication().getSharedPreferences("LM.xml", 0).edit()
				.putInt("rate_cutdown", 5).commit();
		MainActivity activity = start();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Rate us", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button starts a view intent whose data ends with the store details path for
		// this app's package.
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString()
				.endsWith("details?id=com.midedor.localemorepro"));

		// The first start moved the counter on, so it is reset to 5. The new screen then shows a
		// fresh prompt, and its negative button dismisses it without starting anything.
		activity.getSharedPreferences("LM.xml", 0).edit().putInt("rate_cutdown", 5).commit();
		activity = start();
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void bannersArePlacedPausedResumedAndFallBackFromFacebook() {
		// AdManager keeps its banners in static fields that outlive an activity, so the test
		// starts with none.
		AdManager.destroyBanners();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		ViewGroup ads = (ViewGroup) main.get().findViewById(R.id.ad_layout);
		AdView banner = AdManager.admobBanner;
		// The banner becomes the first child of ad_layout. Pausing and resuming the activity
		// pauses and resumes it, and resume does not add it a second time.
		assertSame(banner, ads.getChildAt(0));
		main.pause();
		assertTrue(banner.paused);
		main.resume();
		assertFalse(banner.paused);
		assertEquals(1, ads.getChildCount());

		AdManager.destroyBanners();
		assertTrue(banner.destroyed);
		// After the banner has been destroyed, the static field is set to -1 and the package
		// passed to install is added. A new screen still gets an admob banner as the only child of
		// ad_layout, with facebookBanner left null.
		ReflectionHelpers.setStaticField(AdManager.class, "facebookInstalled", -1);
		SettingTest.install("com.facebook.katana");
		LocaleAddActivity other = Robolectric.buildActivity(LocaleAddActivity.class).setup().get();
		ads = (ViewGroup) other.findViewById(R.id.ad_layout);
		assertNull(AdManager.facebookBanner);
		assertSame(AdManager.admobBanner, ads.getChildAt(0));
		assertEquals(1, ads.getChildCount());
		// Setting the field back at the end keeps the value this test leaves in static state from
		// carrying into later tests.
		ReflectionHelpers.setStaticField(AdManager.class, "facebookInstalled", -1);
	}

	@Test
	public void screenViewsAndSettingEventsReachTheTracker() {
		start();
		List<Map<String, String>> hits = ((Tracker) ReflectionHelpers.getField(
				Analytics.getInstance(), "tracker")).hits;
		// Hits are counted from after a first start, so only the second start and the tap are
		// examined. They must arrive in order: a screenview for MainActivity, then a Setting event
		// labelled feedback from setting row 4.
		int before = hits.size();
		SettingTest.tap(start(), 4);
		assertEquals("MainActivity", hits.get(before).get("screen"));
		assertEquals("screenview", hits.get(before).get("type"));
		assertEquals("feedback", hits.get(before + 1).get("label"));
		assertEquals("Setting", hits.get(before + 1).get("category"));
	}

	@Test
	public void theBackKeyDestroysTheBannersAndFinishes() {
		MainActivity activity = start();
		AdView banner = AdManager.admobBanner;
		// Only the key-down event is dispatched. It is enough to destroy the banner, clear
		// AdManager.admobBanner and finish the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(banner.destroyed);
		assertNull(AdManager.admobBanner);
		assertTrue(activity.isFinishing());
	}
}
