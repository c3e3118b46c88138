/*
 * Binds the views of the single-file explorer screen to its fields after the base activity's
 * bindings, and clears them again on reset. The generic overloads only cast their target and
 * forward to the typed methods, so a target of another class fails with a ClassCastException.
 */
package com.valvatec.lock;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.applock.security.password.master.R;

public class ExploreCommonFile$$ViewInjector extends AbsActivity$$ViewInjector {

	@Override
	public void inject(ButterKnife.Finder finder, AbsActivity activity, Object source) {
		inject(finder, (ExploreCommonFile) activity, source);
	}

	@Override
	public void inject(ButterKnife.Finder finder, Object target, Object source) {
		inject(finder, (ExploreCommonFile) target, source);
	}

	@Override
	public void reset(AbsActivity activity) {
		reset((ExploreCommonFile) activity);
	}

	@Override
	public void reset(Object target) {
		reset((ExploreCommonFile) target);
	}
	
	public void inject(ButterKnife.Finder finder, final com.valvatec.lock.ExploreCommonFile target, Object source) {
		
		super.inject(finder, target, source);
		View view;
		// The description string lets ButterKnife name the field when the required view is missing
		// from the layout.
		view = ((View) finder.findRequiredView(source, R.id.abs_list, "field 'listView'"));
		target.listView = (ListView) finder.castView(view, R.id.abs_list, "field 'listView'");
		view = ((View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"));
		// progressBar and tips are plain View fields, so no cast is needed.
		target.progressBar = ((View) (view));
		view = ((View) finder.findRequiredView(source, R.id.tips, "field 'tips'"));
		target.tips = ((View) (view));
		view = ((View) finder.findRequiredView(source, R.id.title, "field 'title'"));
		target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
		// select_all has no field of its own; only its click is wired to onSelectAll.
		view = ((View) finder.findRequiredView(source, R.id.select_all, "method 'onSelectAll'"));
		view.setOnClickListener(new FileSelectAllClickListener(this, target));
	}
	
	public void reset(com.valvatec.lock.ExploreCommonFile target) {
		
		// The base reset runs first, then each injected field is nulled; the click listener set on
		// select_all stays on that view.
		super.reset(target);
		target.listView = null;
		target.progressBar = null;
		target.tips = null;
		target.title = null;
	}
}
