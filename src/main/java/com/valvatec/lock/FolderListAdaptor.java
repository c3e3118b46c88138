/*
 * List adaptor for the folder screen: each row shows a folder icon, the entry's name and a mark
 * when the editor has that row checked.
 */
package com.valvatec.lock;

import android.view.View;

import com.applock.security.password.master.R;
import com.valvatec.api.lib.controller.CListViewAdaptor;
import com.valvatec.api.lib.controller.CListViewScroller;
import com.valvatec.model.FolderEntry;

class FolderListAdaptor extends CListViewAdaptor {
	
	final ExploreCommonFolder activity;
	
	FolderListAdaptor(ExploreCommonFolder activity, CListViewScroller scroller, int layoutRes) {

		super(scroller, layoutRes);
		this.activity = activity;
	}

	@Override
	protected void bindView(int position, Object holder, boolean fling) {

		// Positions past the end of entries are left unbound, since the reported count comes from
		// entryCount and can differ from the list size.
		if (position < activity.entries.size()) {
			FolderEntry entry = (FolderEntry) activity.entries.get(position);
			ViewHolder vh = (ViewHolder) holder;
			vh.icon.setImageResource(R.drawable.ic_action_collection);
			vh.appName.setText(entry.name);
			if (activity.editor.isChecked(position)) {
				vh.encrypted.setVisibility(View.VISIBLE);
			} else {
				vh.encrypted.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected Object createHolder(View v) {

		return new ViewHolder(v);
	}

	@Override
	public int getCount() {

		return this.activity.entryCount;
	}
}
