/*
 * Checks the usage report sent when MainActivity starts: the server must receive the report
 * string, and its answer must be stored under moreapp_data. A UsageRequest is then run against
 * answers with status 500, an empty array and non-JSON text. After each one the stored list must
 * still contain Quick Notes.
 */
package com.midedor.localemorepro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.midedor.localemorepro.MainActivity;
import com.midedor.localemorepro.host.UsageServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsageReportTest {

	@Test
	public void theStartReportsUsageAndStoresOnlyANonEmptyArrayAnswer() throws Exception {
		UsageServer server = new UsageServer();
		try {
			SharedPreferences prefs = RuntimeEnvironment.getApplication()
					.getSharedPreferences("LM.xml", 0);
			Robolectric.buildActivity(MainActivity.class).setup();
			// The report runs in the background, so the test polls up to 100 times at 50 ms.
			for (int i = 0; i < 100 && !prefs.contains("moreapp_data"); i++) {
				Thread.sleep(50);
			}
			assertEquals(server.answer, prefs.getString("moreapp_data", ""));
			assertTrue(server.reports.contains(
					"os=35&lang=en_US&den=1.0&from=Locale More Pro New&app_version=1"));

			String[][] answers = {{"500", "[{\"name\":\"x\"}]"}, {"200", "[]"}, {"200", "busy"}};
			for (String[] answer : answers) {
				server.status = Integer.parseInt(answer[0]);
				server.answer = answer[1];
				// run is called on this thread, so each answer is handled before the asserts that
				// follow.
				new UsageRequest(new UsageReporter(), 35, "en_US", 1f, "test", 1,
						RuntimeEnvironment.getApplication()).run();
				assertTrue(server.reports.contains(
						"os=35&lang=en_US&den=1.0&from=test&app_version=1"));
				assertTrue(prefs.getString("moreapp_data", "").contains("Quick Notes"));
			}
		} finally {
			server.stop();
		}
	}
}
