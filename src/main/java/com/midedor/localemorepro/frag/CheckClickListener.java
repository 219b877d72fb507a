/*
 * Reacts to a tap on a row's checkbox in LocaleAdapter by saving the box's new state into that
 * row's locale through LocaleManager.updateLocale.
 */
package com.midedor.localemorepro.frag;

import android.view.View;
import android.widget.CheckBox;

import com.midedor.localemorepro.model.ILocale;
import com.midedor.localemorepro.util.LocaleManager;

final class CheckClickListener implements View.OnClickListener {
    final LocaleAdapter adapter;
    private final int position;

    CheckClickListener(LocaleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        CheckBox checkBox = (CheckBox) view;
        ILocale locale = (ILocale) adapter.locales.get(position);
        // The box has already toggled when the click arrives, so isChecked is the new state:
        // ticked stores 3, unticked stores 2.
        if (checkBox.isChecked()) {
            locale.checked = 3;
            LocaleManager.updateLocale(adapter.context, locale);
        } else {
            locale.checked = 2;
            LocaleManager.updateLocale(adapter.context, locale);
        }
    }
}
