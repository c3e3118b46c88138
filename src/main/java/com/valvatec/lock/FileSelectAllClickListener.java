package com.valvatec.lock;

import android.view.View;

/** The select_all click of ExploreCommonFile's injector: calls onAdd. */
class FileAddClickListener implements View.OnClickListener {

	final ExploreCommonFile$$ViewInjector injector;
	final ExploreCommonFile target;

	FileAddClickListener(ExploreCommonFile$$ViewInjector injector, ExploreCommonFile target) {

		this.injector = injector;
		this.target = target;
	}

	@Override
	public void onClick(View v) {

		target.onAdd();
	}
}
