/*
 * Dialog button handler that only dismisses its dialog, whichever button was pressed.
 */
package com.midedor.localemorepro;

import android.content.DialogInterface;

final class DismissDialogListener implements
		DialogInterface.OnClickListener {
	final MainActivity mainActivity;
	
	DismissDialogListener(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	public final void onClick(final DialogInterface dialog,
							  final int which) {
		dialog.dismiss();
	}
}
