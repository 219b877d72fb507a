/*
 * Click handler for a favourite row's delete button: it keeps the row position and, on click, asks
 * the owning fragment to show its delete dialog for that position.
 */
package com.midedor.localemorepro.frag;

import android.view.View;

final class FavoriteClickListener implements View.OnClickListener {

	final FavoritesAdapter adapter;

	private final int position;

	FavoriteClickListener(FavoritesAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.fragment.showDeleteDialog(adapter.context, position, adapter.locales, adapter.fragment.adapter);
	}

}
