/*
 * Forwards each click to ExploreCommonFolder.onAdd, whatever view was clicked, and keeps the
 * injector and target it was built with.
 */
package com.valvatec.lock;

import android.view.View;

/** The add click of ExploreCommonFolder's injector: calls onAdd. */
class FolderAddClickListener implements View.OnClickListener {

	final ExploreCommonFolder$$ViewInjector injector;
	final ExploreCommonFolder target;

	FolderAddClickListener(ExploreCommonFolder$$ViewInjector injector, ExploreCommonFolder target) {

		this.injector = injector;
		this.target = target;
	}

	@Override
	public void onClick(View v) {

		target.onAdd();
	}
}
