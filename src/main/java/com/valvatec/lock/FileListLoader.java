/*
 * Reloads ExploreCommonFile's list from its current folder by writing the activity's files and
 * itemCount fields directly. It then updates the views, so it must run on the main thread.
 */
package com.valvatec.lock;

import android.view.View;

import com.valvatec.api.lib.Utils;
import com.valvatec.lock.meta.MCommonFile;

/** ExploreCommonFile's loader: lists currentDir, folders first, and shows it. */
class FileListLoader implements Runnable {

	final ExploreCommonFile activity;

	FileListLoader(ExploreCommonFile activity) {

		this.activity = activity;
	}

	@Override
	public void run() {

		activity.files = MCommonFile.listFiles(activity.currentDir);
		activity.itemCount = activity.files.size();
		activity.progressBar.setVisibility(View.GONE);
		activity.tips.setVisibility(activity.itemCount == 0 ? View.VISIBLE : View.GONE);
		Utils.refreshList(activity.listView);
	}
}
