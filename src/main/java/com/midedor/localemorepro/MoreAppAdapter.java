/*
 * Feeds MoreApp's list of other apps, one row per item with a title and an icon. An icon comes
 * from MoreApp's bitmaps cache when a usable one is there; otherwise MoreApp.loadIcon is asked to
 * fetch it. Each row is tagged with its icon URL so a later image message can find it.
 */
package com.midedor.localemorepro;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

final class MoreAppAdapter extends BaseAdapter {
    final MoreApp app;
    private ArrayList items;

    public final void setItems(final ArrayList itemList) {
        items = itemList;
    }

    MoreAppAdapter(final MoreApp app) {
        this.app = app;
    }

    /**
     * Before setItems is called the list reports no rows; getItem and getView need the list to be
     * set.
     */
    public final int getCount() {
        return items != null ? items.size() : 0;
    }

    public final Object getItem(final int position) {
        return items.get(position);
    }

    public final long getItemId(final int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ImageView imageView;
        TextView textView;
        // Each call inflates a new row rather than reusing convertView.
        view = app.getLayoutInflater()
                .inflate(R.layout.moreappitem, null);
        imageView = (ImageView) view.findViewById(R.id.app_icon);
        textView = (TextView) view.findViewById(R.id.app_name);

        final String url = ((MoreAppInfo) items.get(position)).iconUrl;
        // MoreAppImageHandler finds this ImageView by the URL tag once the download finishes.
        imageView.setTag(url);
        // A cached, usable bitmap is shown at once; a missing or recycled one triggers
        // loadIcon.
        if (app.bitmaps.containsKey(url)) {
            final Bitmap bitmap = app.bitmaps.get(url);
            if (bitmap != null && !bitmap.isRecycled()) {
                imageView.setImageBitmap(bitmap);
            } else {
                app.loadIcon(url);
            }
        } else {
            app.loadIcon(url);
        }

        textView.setText(((MoreAppInfo) items.get(position)).title);

        return view;
    }
}
