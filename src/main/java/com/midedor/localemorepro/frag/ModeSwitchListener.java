/*
 * Handles a choice in the display-mode dialog. The chosen index is sent as an analytics event and
 * saved as display_mode in the private LM.xml preferences. Then the activity's logo and title are
 * refreshed, and the first setting row's summary is rebuilt before the list is redrawn. Finally
 * the shared LocaleSettings instance is marked enabled.
 */
package com.midedor.localemorepro.frag;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.midedor.localemorepro.data.LocaleSettings;
import com.midedor.localemorepro.model.SettingItem;
import com.midedor.localemorepro.util.Analytics;
import com.midedor.localemorepro.util.LocaleManager;
import com.midedor.localemorepro.util.Prefs;

import java.util.Locale;

final class ModeSwitchListener implements DialogInterface.OnClickListener {

	private final Context context;
	final SettingFragment fragment;

	ModeSwitchListener(SettingFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Analytics.getInstance().sendEvent(fragment.activity, "Setting", "switch mode", which + "");

		SharedPreferences sharedPreferences = context.getSharedPreferences("LM.xml", Activity.MODE_PRIVATE);
		// commit writes synchronously, so the new mode is stored before the refresh steps below
		// run.
		sharedPreferences.edit().putInt("display_mode", which).commit();
		if (fragment.activity != null)
			fragment.activity.updateLogoAndTitle();

		if (fragment.adapter != null) {
			// Only the first item's summary is rebuilt, and only when the list has at least one
			// item; notifyDataSetChanged runs in either case.
			if (fragment.adapter.getCount() > 0) {
				Locale lang = null;
				// The sample locale is the opposite of the activity's language, as in
				// SettingAdapter: English previews zh_CN, and any other language previews en_US.
				if (fragment.activity.locale.getLanguage().equals("en")) {
					lang = new Locale("zh", "CN");
				} else {
					lang = new Locale("en", "US");
				}
				((SettingItem) fragment.adapter.getItem(0)).summary = LocaleManager.formatLocale(lang, Prefs.getDisplayMode(fragment.activity));
			}
			fragment.adapter.notifyDataSetChanged();

		}

		LocaleSettings.getInstance().enabled = true;
	}

}
