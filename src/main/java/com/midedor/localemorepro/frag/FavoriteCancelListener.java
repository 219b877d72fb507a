/*
 * Dismisses the delete dialog of FavoritesFragment on its negative button, without changing the
 * favorites list.
 */
package com.midedor.localemorepro.frag;

import android.content.DialogInterface;

final class FavoriteCancelListener implements DialogInterface.OnClickListener {
	final FavoritesFragment fragment;

	FavoriteCancelListener(FavoritesFragment fragment) {
		this.fragment = fragment;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
