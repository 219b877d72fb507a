/*
 * Checks MoreApp's list. Without stored data it shows one bundled entry. With the server's answer
 * stored under moreapp_data it lists two apps, loads the second one's icon into bitmaps, and binds
 * that icon to the ImageView tagged with its URL. A tap on that row opens its storeUrl.
 */
package com.midedor.localemorepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import com.midedor.localemorepro.host.UsageServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreAppTest {

	@Test
	public void listsTheStoredAppsWithTheirIconsOrTheBundledOnes() throws Exception {
		MoreApp bundled = Robolectric.buildActivity(MoreApp.class).setup().get();
		assertEquals(1, bundled.appList.getAdapter().getCount());
		assertEquals("Locale More", bundled.apps.get(0).title);

		UsageServer server = new UsageServer();
		// The server is stopped in finally so that a failed assertion does not leave it running.
		try {
			RuntimeEnvironment.getApplication().getSharedPreferences("LM.xml", 0).edit()
					.putString("moreapp_data", server.answer).commit();
			MoreApp app = Robolectric.buildActivity(MoreApp.class).setup().get();
			ListView list = app.appList;
			assertEquals(2, list.getAdapter().getCount());
			assertEquals("Pocket Torch", app.apps.get(1).title);
			String url = app.apps.get(1).iconUrl;
			// The icon is loaded in the background, so the test polls bitmaps up to 100 times at
			// 50 ms, about 5 seconds in all. It then idles the main looper so that work posted
			// back to it runs before the view is checked.
			for (int i = 0; i < 100 && app.bitmaps.get(url) == null; i++) {
				Thread.sleep(50);
			}
			shadowOf(Looper.getMainLooper()).idle();
			ImageView icon = (ImageView) list.findViewWithTag(url);
			assertSame(app.bitmaps.get(url), ((BitmapDrawable) icon.getDrawable()).getBitmap());

			shadowOf(list).performItemClick(1);
			assertEquals(app.apps.get(1).storeUrl,
					shadowOf(app).getNextStartedActivity().getDataString());
		} finally {
			server.stop();
		}
	}
}
