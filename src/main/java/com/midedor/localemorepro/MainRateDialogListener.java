/*
 * Dialog button handler that opens this app's store page. It uses the Play Store app when that app
 * is installed, and otherwise any app that can view the web address.
 */
package com.midedor.localemorepro;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.midedor.localemorepro.util.PackageChecker;

final class MainRateDialogListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    MainRateDialogListener(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void onClick(final DialogInterface dialog,
                        final int which) {
        final Uri uri = Uri.parse("http://play.google.com/store" +
                "/apps/details?id=com.midedor.localemorepro");
        final Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task rather than on MainActivity's
        // stack.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (PackageChecker.isPlayStoreInstalled(mainActivity)) {
            i.setPackage("com.android.vending");
        }
        mainActivity.startActivity(i);
    }
}
