/*
 * Loads ExploreCommonFolder's hidden folders through SafeApi for the activity's current edit mode.
 * It stores the folders and their count on the activity, hides the progress bar and refreshes the
 * list.
 */
package com.valvatec.lock;

import android.view.View;

import com.applock.security.password.master.R;
import com.valvatec.api.SafeApi;
import com.valvatec.api.lib.Utils;

/** ExploreCommonFolder's refresher: shows the hidden folders, or the tips when there are none. */
class FolderListLoader implements Runnable {

	final ExploreCommonFolder activity;

	FolderListLoader(ExploreCommonFolder activity) {

		this.activity = activity;
	}

	@Override
	public void run() {

		activity.entries = SafeApi.getInstance(activity).getFolders(activity.getEditMode());
		activity.entryCount = activity.entries.size();
		activity.progressBar.setVisibility(View.GONE);
		// The tips text and its container share one visibility: both show with zero folders, and
		// both hide otherwise.
		int tips = activity.entryCount == 0 ? View.VISIBLE : View.GONE;
		activity.tips.setText(R.string.no_hidden_files);
		activity.tips.setVisibility(tips);
		activity.tips_ll.setVisibility(tips);
		Utils.refreshList(activity.listView);
	}
}
