/*
 * Fetches one icon over HTTP on whatever thread runs it, stores the decoded bitmap in MoreApp's
 * bitmaps map keyed by its URL, then posts that URL to MoreApp's handler so the row showing it can
 * be updated on the handler's thread. Failures are only logged, so no message is sent and nothing
 * is cached.
 */
package com.midedor.localemorepro;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

// Downloads an app icon and caches it.
final class ImageDownloadTask implements Runnable {
    private final String url;
    final MoreApp app;

    ImageDownloadTask(final MoreApp app, final String iconUrl) {
        this.app = app;
        url = iconUrl;
    }

    public final void run() {
        // Download the image.
        HttpURLConnection connection = null;
        InputStream is = null;
        try {
            final URL httpUrl = new URL(url);
            connection = (HttpURLConnection) httpUrl.openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setDoInput(true);
            // Only a 200 response is read; any other status leaves both the cache and the handler
            // untouched.
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                is = connection.getInputStream();
                // decodeStream yields null for data it cannot decode; that null is cached as is,
                // and the adapter and handler treat a null entry as not loaded and call loadIcon.
                final Bitmap bitmap = BitmapFactory.decodeStream(is);

                app.bitmaps.put(url, bitmap);

                // Tells the handler that the image for this URL is ready.
                final Message message = Message.obtain();
                message.what = 0;
                message.obj = url;
                app.handler.sendMessage(message);
            }
        } catch (final MalformedURLException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }
}
