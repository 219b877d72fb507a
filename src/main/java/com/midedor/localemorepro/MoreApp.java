/*
 * Lists other apps read from a JSON array stored under "moreapp_data" in the "LM.xml" preferences.
 * When that string is empty or fails to parse, it falls back to the bundled "config" asset.
 * parseApps fills apps and pushes it into the adapter; loadConfigApps reads the asset and calls
 * parseApps with parseConfig false, so a bad asset cannot send control back to itself. Icons are
 * fetched on background threads through loadIcon and share the bitmaps map and the handler with
 * this activity. The destroyed flag and onDestroy stop that work and free the bitmaps.
 */
package com.midedor.localemorepro;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;

import com.midedor.localemorepro.util.AdManager;
import com.midedor.localemorepro.util.Analytics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreApp extends ActionBarActivity {

	private MoreAppAdapter adapter;
	ListView appList;
	ArrayList<MoreAppInfo> apps = new ArrayList<MoreAppInfo>();
	/**
	 * Icons shared with the download tasks; each bitmap still here and not yet recycled is
	 * recycled in onDestroy.
	 */
	HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
	Handler handler = new MoreAppImageHandler(this);
	private ActionBar actionBar;
	/**
	 * Set in onDestroy; once it is true, loadIcon starts no thread.
	 */
	boolean destroyed;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moreapp);
		actionBar = getSupportActionBar();

		appList = (ListView) findViewById(R.id.applist);
		adapter = new MoreAppAdapter(this);
		appList.setAdapter(adapter);
		parseApps(getSharedPreferences("LM.xml", MODE_PRIVATE)
				.getString("moreapp_data", ""), true);

		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(getResources().getDrawable(
				R.color.bg_action_bar));
		actionBar.setTitle(R.string.more_app);

		appList.setOnItemClickListener(new MoreAppItemClickListener(this));
	}

	@Override
	public void onStart() {
		super.onStart();
		Analytics.getInstance().sendScreenView(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed = false;
		switch (item.getItemId()) {
			case android.R.id.home :
				finish();
				consumed = true;
				break;
			default :
				consumed = super.onOptionsItemSelected(item);
		}
		return consumed;
	}

	@Override
	public void onResume() {
		AdManager.showBanner(this);
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		AdManager.pauseBanners();
	}

	private void parseApps(String data, boolean parseConfig) {
		// The parseConfig flag limits the asset fallback to the first call, so loadConfigApps and
		// parseApps cannot recurse into each other.
		if ((data == null || data.equals("")) && parseConfig) {
			loadConfigApps();
		} else {
			JSONArray appsArray;
			try {
				appsArray = new JSONArray(data);

				// Each object needs "package", "url" and "name". A missing key throws, ending the
				// loop; the catch drops the earlier entries, and the adapter is not updated.
				for (int appCount = 0; appCount < appsArray.length(); appCount++) {
					JSONObject appObject = appsArray.getJSONObject(appCount);
					MoreAppInfo info = new MoreAppInfo(this);
					// The "package" value fills storeUrl, and the "url" value fills iconUrl.
					info.storeUrl = appObject.getString("package");
					info.iconUrl = appObject.getString("url");
					info.title = appObject.getString("name");
					Log.e("name", info.title);
					apps.add(info);
				}
				
				adapter.setItems(apps);
				adapter.notifyDataSetChanged();
			} catch (JSONException e) {
				apps.clear();
				if (parseConfig) {
					loadConfigApps();
				}
				e.printStackTrace();
			}
		}
	}

	private void loadConfigApps() {
		InputStream inputStream = null;
		BufferedReader bufferedReader = null;
		try {
			inputStream = getResources().getAssets().open("config");
			bufferedReader = new BufferedReader(
					new InputStreamReader(inputStream));
			String line = bufferedReader.readLine();
			StringBuffer builder = new StringBuffer();
			while (line != null) {
				builder.append(line);
				builder.append("\n");
				line = bufferedReader.readLine();
			}
			JSONArray appsArray;
			try {
				// The text is parsed here only to check that the array is non-empty; an empty
				// array leaves the list empty.
				appsArray = new JSONArray(builder.toString());

				if (appsArray.length() > 0) {
					parseApps(builder.toString(), false);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// The reader is closed before the stream. Both are null-checked because opening
				// the asset or building the reader may have failed.
				if (bufferedReader != null) {
					bufferedReader.close();

				}
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDestroy() {
		if (handler != null) {
			// Drops pending messages of what 0 so that the handler does not deliver them to a
			// destroyed activity.
			handler.removeMessages(0);
		}
		destroyed = true;
		if (bitmaps.size() > 0) {
			Iterator<String> iterator = bitmaps.keySet().iterator();
			while (iterator.hasNext()) {
				String nextKey = iterator.next();
				Bitmap nextValue = bitmaps.get(nextKey);
				if (nextValue != null && !nextValue.isRecycled()) {
					nextValue.recycle();
				}
			}
			bitmaps.clear();
		}
		super.onDestroy();
	}

	// loads an icon on a background thread unless the activity is gone
	void loadIcon(String url) {
		if (!destroyed) {
			new Thread(new ImageDownloadTask(this, url)).start();
		}
	}
}
