// The app's start in its host: Robolectric creates the launcher activity of the manifest as the
// launcher does, with the usage-server stand-in running, then this prints what the screen shows
// and writes a PNG of the window to target/screen.png. Run: see the README.
package com.midedor.localemorepro.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	@Test
	public void start() throws Exception {
		UsageServer server = new UsageServer();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		Thread.sleep(1000);
		System.out.println(describe(activity));
		System.out.println("Usage reports received by the usage server: " + server.reports);
		server.stop();
	}

	/** What the screen shows, as text; also writes the window to target/screen.png. */
	static String describe(Activity activity) throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		StringBuilder text = new StringBuilder();
		text.append("Screen: ").append(activity.getClass().getSimpleName()).append('\n');
		text.append("Action bar title: ")
				.append(((AppCompatActivity) activity).getSupportActionBar().getTitle()).append('\n');
		ViewPager pager = (ViewPager) activity.findViewById(
				activity.getResources().getIdentifier("viewpager", "id", activity.getPackageName()));
		if (pager != null) {
			text.append("Tabs:");
			for (int i = 0; i < pager.getAdapter().getCount(); i++) {
				text.append(i == pager.getCurrentItem() ? " [" : " ")
						.append(pager.getAdapter().getPageTitle(i))
						.append(i == pager.getCurrentItem() ? "]" : "");
			}
			text.append('\n');
		}
		List<ListView> lists = new ArrayList<ListView>();
		findLists(root, lists);
		for (ListView list : lists) {
			if (list.getGlobalVisibleRect(new android.graphics.Rect())) {
				text.append("List (").append(list.getCount()).append(" rows), first rows:\n");
				for (int i = 0; i < list.getChildCount(); i++) {
					text.append("  ").append(texts(list.getChildAt(i))).append('\n');
				}
			}
		}
		text.append("PNG: target/screen.png");
		return text.toString();
	}

	private static void findLists(View view, List<ListView> lists) {
		if (view instanceof ListView) {
			lists.add((ListView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				findLists(((ViewGroup) view).getChildAt(i), lists);
			}
		}
	}

	private static String texts(View view) {
		if (view instanceof TextView) {
			return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
		}
		StringBuilder joined = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				String part = texts(((ViewGroup) view).getChildAt(i));
				if (!part.isEmpty()) {
					joined.append(joined.length() > 0 ? " | " : "").append(part);
				}
			}
		}
		return joined.toString();
	}
}
