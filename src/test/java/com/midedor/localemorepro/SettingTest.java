/*
 * Tests the settings list on page 0 of MainActivity: the display-mode dialog and its effect on
 * titles and rows, the rows that start feedback, rate, share and more-apps intents, and the
 * support web page. settings selects page 0 and returns its list, tap clicks a row and returns the
 * intent it started, and install registers a package. MainActivityTest uses tap and install.
 */
package com.midedor.localemorepro;

import static com.midedor.localemorepro.LocaleTabsTest.rowView;
import static com.midedor.localemorepro.LocaleTabsTest.select;
import static com.midedor.localemorepro.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	static ListView settings(MainActivity activity) {
		select(activity, 0);
		return (ListView) activity.pagerAdapter.getItem(0).getView()
				.findViewById(R.id.setting_list);
	}

	/** Taps the setting row at position and returns the intent it starts. */
	static Intent tap(MainActivity activity, int position) {
		shadowOf(settings(activity)).performItemClick(position);
		// Gives null when the row started nothing. getNextStartedActivity also removes the intent
		// it returns, so each call sees only later starts.
		return shadowOf(activity).getNextStartedActivity();
	}

	static void install(String packageName) {
		// Only packageName is set on the registered package.
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	@Test
	public void theChosenDisplayModeIsSavedAndTheScreenFollowsIt() {
		MainActivity activity = start();
		shadowOf(settings(activity)).performItemClick(0);
		ListView modes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		// The dialog offers three modes and names zh_CN in each of them. Row 0 matches
		// formatLocale's mode 0 and row 2 its mode 2.
		assertEquals(3, modes.getAdapter().getCount());
		assertEquals("Chinese (China)", ((TextView) rowView(modes, 0).findViewById(R.id.name))
				.getText());
		assertEquals("中文 (中国)", ((TextView) rowView(modes, 2).findViewById(R.id.name))
				.getText());

		// Choosing row 1 saves display_mode 1 and switches to code form. The title becomes en_US
		// and the setting's subtitle zh_CN, and the first locale row must look like de, de_DE or
		// es_419.
		shadowOf(modes).performItemClick(1);
		assertEquals(1, activity.getSharedPreferences("LM.xml", 0).getInt("display_mode", 0));
		assertEquals("en_US", activity.getSupportActionBar().getTitle().toString());
		assertEquals("zh_CN", ((TextView) rowView(settings(activity), 0)
				.findViewById(R.id.sub_title)).getText());
		select(activity, 1);
		ListView locales = MainActivityTest.page(activity, 1);
		String name = ((TextView) rowView(locales, 0).findViewById(R.id.name)).getText().toString();
		assertTrue(name, name.matches("[a-z]{2,3}(_[A-Z0-9]+)?"));
	}

	@Test
	public void feedbackRateShareAndMoreAppsRowsSendTheirIntents() {
		// The package is installed before the screen starts, and the rate intent is later
		// addressed to it.
		install("com.android.vending");
		MainActivity activity = start();
		// Row 4 gives a send intent with no package set. Its text ends with the current locale.
		Intent feedback = tap(activity, 4);
		assertEquals(Intent.ACTION_SEND, feedback.getAction());
		assertEquals("feedback@mail.example", feedback.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Feedback on Locale More", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(feedback.getStringExtra(Intent.EXTRA_TEXT).endsWith(",Locale:en_US):"));
		assertNull(feedback.getPackage());

		// Row 2 rates with NEW_TASK set, row 3 shares the share_friend_tip text, and row 5 opens
		// MoreApp.
		Intent rate = tap(activity, 2);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("com.android.vending", rate.getPackage());
		assertTrue(rate.getDataString().endsWith("id=com.midedor.localemorepro"));
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, rate.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		Intent share = tap(activity, 3);
		assertEquals(activity.getString(R.string.share_friend_tip),
				share.getStringExtra(Intent.EXTRA_TEXT));

		assertEquals(MoreApp.class.getName(), tap(activity, 5).getComponent().getClassName());
	}

	@Test
	public void theSupportPageLoadsTheLanguageAndSendsOutsideLinksOut() {
		MainActivity main = start();
		// Row 1 opens SupportMoreActivity, which loads the help page with lang set to the current
		// locale.
		Intent open = tap(main, 1);
		SupportMoreActivity support = LocaleAddTest.open(SupportMoreActivity.class, open);
		WebView web = (WebView) support.findViewById(R.id.webview);
		assertEquals("http://support.example/help_new/root_win.php?lang=en_US",
				shadowOf(web).getLastLoadedUrl());

		// The web client returns true for the zip link and hands it to an outside activity. The
		// step2 link instead loads in the WebView itself and starts nothing.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
				"http://x.example/adb.zip"));
		assertEquals("http://x.example/adb.zip",
				shadowOf(support).getNextStartedActivity().getDataString());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://x.example/step2");
		assertEquals("http://x.example/step2", shadowOf(web).getLastLoadedUrl());
		assertNull(shadowOf(support).getNextStartedActivity());

		// onPageFinished hides the progress view, and the home item finishes the screen.
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://x.example/step2");
		assertEquals(View.GONE, support.findViewById(R.id.progress).getVisibility());
		support.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(support.isFinishing());
	}
}
