package com.midedor.localemorepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.midedor.localemorepro.model.ILocale;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The list of the page shown. */
	static ListView page(MainActivity activity, int page) {
		return (ListView) activity.pagerAdapter.getItem(page).getView()
				.findViewById(android.R.id.list);
	}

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
		shadowOf(list).performItemClick(row(list, Locale.FRANCE));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Locale.FRANCE, Locale.getDefault());
		assertTrue(activity.isFinishing());
		Intent restart = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
		MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
		assertEquals("français (France)", restarted.getSupportActionBar().getTitle().toString());
	}

	@Test
	public void withoutThePermissionTheRefusedRootLeadsToTheSupportScreen() {
		Application app = RuntimeEnvironment.getApplication();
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
}
