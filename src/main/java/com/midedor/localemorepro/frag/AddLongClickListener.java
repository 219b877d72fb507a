package com.midedor.localemorepro.frag;

import android.view.View;
import android.widget.AdapterView;

final class AddLongClickListener implements AdapterView.OnItemLongClickListener {
	final AddListFragment fragment;

	AddLongClickListener(AddListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Opens the delete dialog for the pressed row. Returning false leaves the long press
	 * unconsumed.
	 */
	public final boolean onItemLongClick(AdapterView s, View parent, int position,
			long id) {
		fragment.showDeleteDialog(fragment.getActivity(), position,
				fragment.locales, fragment.adapter);
		return false;
	}
}
