/*
 * Caches one row's name, flag and checkbox views, so LocaleAdapter looks them up only once for
 * each inflated row.
 */
package com.midedor.localemorepro.frag;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    public TextView name;
    public ImageView flag;
    public CheckBox marked;

    final LocaleAdapter adapter;

    ViewHolder(LocaleAdapter adapter) {
        this.adapter = adapter;
    }
}
