/*
 * Forwards each click to ExploreCommonFile.onSelectAll, whatever view was clicked, and keeps the
 * injector and target it was built with.
 */
package com.valvatec.lock;

import android.view.View;

/** The select_all click of ExploreCommonFile's injector: calls onSelectAll. */
class FileSelectAllClickListener implements View.OnClickListener {

	final ExploreCommonFile$$ViewInjector injector;
	final ExploreCommonFile target;

	FileSelectAllClickListener(ExploreCommonFile$$ViewInjector injector, ExploreCommonFile target) {

		this.injector = injector;
		this.target = target;
	}

	@Override
	public void onClick(View v) {

		target.onSelectAll();
	}
}
