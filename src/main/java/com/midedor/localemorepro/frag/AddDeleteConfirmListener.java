/*
 * Handles the positive button of AddListFragment's delete dialog by deleting the chosen locale
 * through LocaleManager and then removing its row from the list and adapter captured when the
 * dialog opened.
 */
package com.midedor.localemorepro.frag;

import android.content.Context;
import android.content.DialogInterface;

import com.midedor.localemorepro.model.ILocale;
import com.midedor.localemorepro.util.LocaleManager;

import java.util.ArrayList;

final class AddDeleteConfirmListener implements
		DialogInterface.OnClickListener {
	final AddListFragment fragment;
	private final ArrayList locales;
	private final int position;
	private final Context context;
	private final LocaleAdapter adapter;

	AddDeleteConfirmListener(AddListFragment fragment, ArrayList locales,
                             int position, Context context, LocaleAdapter adapter) {
		this.fragment = fragment;
		this.locales = locales;
		this.position = position;
		this.context = context;
		this.adapter = adapter;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ILocale locale = (ILocale) locales.get(position);
		// The row is removed and the adapter refreshed only when the delete reports success; on
		// failure the dialog still closes and the row stays.
		boolean success = LocaleManager.deleteLocale(context, locale.localeId);
		if (success) {
			locales.remove(position);
			adapter.notifyDataSetChanged();
		}
		dialog.dismiss();
	}
}
