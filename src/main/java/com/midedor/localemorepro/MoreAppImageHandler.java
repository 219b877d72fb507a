/*
 * Receives the URL of a finished icon download on the handler's thread. If a row tagged with that
 * URL is still in the list, it shows the cached bitmap. When the cached entry is null or recycled,
 * it asks MoreApp to load the icon again. When no tagged row is found, it does nothing.
 */
package com.midedor.localemorepro;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class MoreAppImageHandler extends Handler {
    private final MoreApp app;

    MoreAppImageHandler(final MoreApp app) {
        this.app = app;
    }

    @Override
    public final void handleMessage(final Message msg) {
        final String url = (String) msg.obj;
        final ImageView imageView =
                (ImageView) app.appList.findViewWithTag(url);
        if (imageView != null) {
            final Bitmap bitmap = app.bitmaps.get(url);
            if (bitmap != null && !bitmap.isRecycled()) {
                if (!app.destroyed) {
                    imageView.setImageBitmap(bitmap);
                }
            } else {
                app.loadIcon(url);
            }
        }
    }
}
