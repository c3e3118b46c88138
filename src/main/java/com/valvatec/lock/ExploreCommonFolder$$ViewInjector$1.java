package com.valvatec.lock;

import android.view.View;

/** The add click of ExploreCommonFolder's injector: calls onAdd. */
class ExploreCommonFolder$$ViewInjector$1 implements View.OnClickListener {

	final ExploreCommonFolder$$ViewInjector injector;
	final ExploreCommonFolder target;

	ExploreCommonFolder$$ViewInjector$1(ExploreCommonFolder$$ViewInjector injector, ExploreCommonFolder target) {

		this.injector = injector;
		this.target = target;
	}

	@Override
	public void onClick(View v) {

		target.onAdd();
	}
}
