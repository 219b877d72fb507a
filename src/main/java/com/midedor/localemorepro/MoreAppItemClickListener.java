/*
 * Opens the store link of the tapped app from MoreApp's apps list. When the Play Store app is
 * installed, the view intent is pinned to it; otherwise any handler for the link is used. A
 * missing handler is only logged.
 */
package com.midedor.localemorepro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.midedor.localemorepro.util.PackageChecker;

final class MoreAppItemClickListener implements AdapterView.OnItemClickListener {
    private final MoreApp app;

    MoreAppItemClickListener(final MoreApp app) {
        this.app = app;
    }

    public final void onItemClick(final AdapterView<?> adapterView,
            final View itemView,
            final int itemPosition,
            final long id) {
        try {
            if (PackageChecker.isPlayStoreInstalled(app)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // itemPosition indexes app.apps directly, so that list must match the adapter's
                // rows in order.
                intent.setData(Uri.parse(app.apps.get(itemPosition).storeUrl));
                intent.setPackage("com.android.vending");
                app.startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(app.apps.get(itemPosition).storeUrl));
                app.startActivity(intent);
            }
        } catch (final ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
