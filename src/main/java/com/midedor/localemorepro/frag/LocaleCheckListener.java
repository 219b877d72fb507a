/*
 * Handles a tap on a locale row's checkbox. Checking stores the locale through LocaleManager
 * unless a stored match already exists, and unchecking deletes it by its id.
 */
package com.midedor.localemorepro.frag;

import android.view.View;
import android.widget.CheckBox;

import com.midedor.localemorepro.model.ILocale;
import com.midedor.localemorepro.util.LocaleManager;

final class LocaleCheckListener implements View.OnClickListener {

	final LocalesAdapter adapter;

	private final int position;

	LocaleCheckListener(LocalesAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// fragment.busy stays true while a click is handled, and clicks that arrive in that time
		// are ignored.
		if (adapter.fragment.busy == false) {
			adapter.fragment.busy = true;
			CheckBox checkBox = (CheckBox) v;
			ILocale iLocale = (ILocale) adapter.locales.get(position);
			if (checkBox.isChecked()) {
				int localeId = LocaleManager.findLocaleId(adapter.context, iLocale);
				// -1 means no stored match, so the locale is marked checked and inserted;
				// otherwise only the found id is copied into the item.
				if (localeId == -1) {
					iLocale.checked = 1;
					LocaleManager.insertLocale(adapter.context, iLocale);
				} else {
					iLocale.localeId = localeId;
				}
			} else {
				iLocale.checked = 0;
				LocaleManager.deleteLocale(adapter.context, iLocale.localeId);
			}
			adapter.fragment.busy = false;
		}
	}

}
