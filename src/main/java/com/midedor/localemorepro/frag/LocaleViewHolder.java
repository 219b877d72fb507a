/*
 * Caches the checkbox, flag image and name label of one locale row, stored as the row view's tag
 * for reuse.
 */
package com.midedor.localemorepro.frag;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class LocaleViewHolder {
	public CheckBox marked;
	public ImageView flag;
	public TextView name;

	final LocalesAdapter adapter;

	LocaleViewHolder(LocalesAdapter adapter) {
		this.adapter = adapter;
	}
}
