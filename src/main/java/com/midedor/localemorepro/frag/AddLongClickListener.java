package com.midedor.localemorepro.frag;

import android.view.View;
import android.widget.AdapterView;

final class AddLongClickListener implements AdapterView.OnItemLongClickListener {
	final AddListFragment fragment;

	AddLongClickListener(AddListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Opens the delete dialog for the pressed row. Returning true consumes the long press, so
	 * the release does not also apply the row's locale.
	 */
	public final boolean onItemLongClick(AdapterView parent, View view, int position,
			long id) {
		fragment.showDeleteDialog(fragment.getActivity(), position,
				fragment.locales, fragment.adapter);
		return true;
	}
}
