/*
 * Fills a list widget with SettingItem rows, each showing a title and an optional summary line
 * under it. A null list counts as empty, and an empty summary collapses the second line.
 */
package com.midedor.localemorepro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midedor.localemorepro.R;
import com.midedor.localemorepro.model.SettingItem;

import java.util.ArrayList;

public final class SubtitleListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;

	public SubtitleListAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		// A null list reports zero rows, so the list widget never reaches getItem or getView with
		// it.
		return items != null ? items.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.holo_list_item, null);
		}
		// Elements must be SettingItem, or this cast throws ClassCastException.
		SettingItem item = (SettingItem) items.get(position);
		TextView titleView = (TextView) convertView.findViewById(R.id.title);
		TextView subView = (TextView) convertView.findViewById(R.id.sub_title);

		titleView.setText(item.title);
		// The summary must not be null, because equals is called on it; GONE frees the row space
		// so the title stands alone.
		if (item.summary.equals("")) {
			subView.setVisibility(View.GONE);
		} else {
			// Visibility is set explicitly here because a recycled row may have been hidden by an
			// earlier empty summary.
			subView.setVisibility(View.VISIBLE);
			subView.setText(item.summary);
		}
		return convertView;
	}
}
