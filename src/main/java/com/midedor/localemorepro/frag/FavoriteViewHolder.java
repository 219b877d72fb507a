package com.midedor.localemorepro.frag;

/**
 * Cached row views for FavoritesAdapter, kept as the row view's tag.
 */
final class FavoriteViewHolder {
	public android.widget.ImageButton delete;
	public android.widget.ImageView flag;
	public android.widget.TextView name;

	final FavoritesAdapter adapter;

	FavoriteViewHolder(FavoritesAdapter adapter) {
		this.adapter = adapter;
	}
}
