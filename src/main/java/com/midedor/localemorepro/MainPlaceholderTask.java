/*
 * AsyncTask tied to MainActivity whose background step does no work and returns null.
 */
package com.midedor.localemorepro;

import android.os.AsyncTask;

final class MainPlaceholderTask extends AsyncTask {
    final MainActivity mainActivity;

    MainPlaceholderTask(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    @Override
    protected final Object doInBackground(final Object... params) {
        return null;
    }
}
