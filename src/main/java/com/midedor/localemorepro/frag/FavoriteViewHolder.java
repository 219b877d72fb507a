/*
 * Holds the delete button, flag image and name label of one favourite row, so a reused row view
 * skips the lookups.
 */
package com.midedor.localemorepro.frag;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

final class FavoriteViewHolder {
	public ImageButton delete;
	public ImageView flag;
	public TextView name;

	final FavoritesAdapter adapter;

	FavoriteViewHolder(FavoritesAdapter adapter) {
		this.adapter = adapter;
	}
}
