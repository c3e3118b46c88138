/*
 * List adaptor for the file explorer screen. It reads the activity's files and itemCount directly
 * and binds each row's icon, name and checked mark.
 */
package com.valvatec.lock;

import android.view.View;

import com.applock.security.password.master.R;
import com.valvatec.api.lib.controller.CListViewAdaptor;
import com.valvatec.api.lib.controller.CListViewScroller;

class FileListAdaptor extends CListViewAdaptor {
	
	final ExploreCommonFile activity;
	
	FileListAdaptor(ExploreCommonFile activity, CListViewScroller scroller, int layoutRes) {

		super(scroller, layoutRes);
		this.activity = activity;
	}
	
	@Override
	protected void bindView(int position, Object holder, boolean fling) {
		
		java.io.File file = (java.io.File) this.activity.files.get(position);
		ViewHolder vh = (ViewHolder) holder;
		// Folders and files get different icons, and the encrypted mark shows on rows the editor
		// has checked.
		if (file.isDirectory()) {
			vh.icon.setImageResource(R.drawable.ic_action_collection);
		} else {
			vh.icon.setImageResource(R.drawable.ic_action_view_as_list);
		}
		vh.appName.setText(file.getName());
		if (this.activity.editor.isChecked(position)) {
			vh.encrypted.setVisibility(View.VISIBLE);
		} else {
			vh.encrypted.setVisibility(View.GONE);
		}
	}

	@Override
	protected Object createHolder(View vu) {

		return new ViewHolder(vu);
	}

	@Override
	public int getCount() {

		// The count comes from itemCount, not files.size(), so the two must stay in step for the
		// get in bindView to stay in range.
		return this.activity.itemCount;
	}
	
}
