/*
 * Dismisses the delete dialog opened by AddListFragment when its negative button is pressed,
 * leaving the list unchanged.
 */
package com.midedor.localemorepro.frag;

import android.content.DialogInterface;

final class AddCancelListener implements DialogInterface.OnClickListener {
	final AddListFragment fragment;

	AddCancelListener(AddListFragment fragment) {
		this.fragment = fragment;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
