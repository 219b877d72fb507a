/*
 * Supplies the four pages of a swipeable pager, in the order setting, locales, favorites and add
 * list for positions 0 to 3, together with their titles. Each fragment is created on its first
 * request and cached in a field, so later getItem calls for the same position return the same
 * instance. Each title is tinted with the action-bar colour through a span over the whole text.
 */
package com.midedor.localemorepro.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.midedor.localemorepro.R;
import com.midedor.localemorepro.frag.AddListFragment;
import com.midedor.localemorepro.frag.FavoritesFragment;
import com.midedor.localemorepro.frag.LocalesFragment;
import com.midedor.localemorepro.frag.SettingFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
	private Context context;

	private SettingFragment settingFragment;
	private LocalesFragment localesFragment;
	private FavoritesFragment favoritesFragment;
	private AddListFragment addListFragment;

	public MainPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		this.context = context;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A position outside 0–3 keeps this empty title, and the span below then covers the range
		// 0 to 0.
		CharSequence title = "";
		switch (position) {
		case 0:
			title = context.getString(R.string.setting);
			break;
		case 1:
			title = context.getString(R.string.locales);
			break;
		case 2:
			title = context.getString(R.string.favorites);
			break;
		case 3:
			title = context.getString(R.string.add_list);
			break;
		}

		SpannableStringBuilder builder = new SpannableStringBuilder(title);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(context
				.getResources().getColor(R.color.bg_action_bar));
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either end of the title from
		// taking the colour.
		builder.setSpan(colorSpan, 0, title.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}

	@Override
	public Fragment getItem(int position) {
		// Positions outside 0–3 return null; getCount's 4 keeps the pager's requests inside the
		// cases below.
		Fragment f = null;
		switch (position) {
		case 0:
			if (settingFragment == null) {
				settingFragment = new SettingFragment();
			}
			f = settingFragment;
			break;
		case 1:
			if (localesFragment == null) {
				localesFragment = new LocalesFragment();
			}
			f = localesFragment;
			break;
		case 2:
			if (favoritesFragment == null) {
				favoritesFragment = new FavoritesFragment();
			}
			f = favoritesFragment;
			break;
		case 3:
			if (addListFragment == null) {
				addListFragment = new AddListFragment();
			}
			f = addListFragment;
			break;
		}
		return f;
	}

	@Override
	public int getCount() {
		// This count has to match the cases handled in getPageTitle and getItem, or a page gets an
		// empty title and a null fragment.
		return 4;
	}
}
