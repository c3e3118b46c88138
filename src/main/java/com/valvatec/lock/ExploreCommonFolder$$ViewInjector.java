/*
 * Binds the folder-list screen's views to its fields after the base activity's bindings, and wires
 * the add button's click to the screen's add handler. The generic overloads only cast and forward
 * to the typed ones. reset runs the base reset and then nulls every field this class set.
 */
package com.valvatec.lock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.applock.security.password.master.R;

public class ExploreCommonFolder$$ViewInjector extends AbsActivity$$ViewInjector {

	@Override
	public void inject(ButterKnife.Finder finder, AbsActivity activity, Object source) {
		inject(finder, (ExploreCommonFolder) activity, source);
	}

	@Override
	public void inject(ButterKnife.Finder finder, Object target, Object source) {
		inject(finder, (ExploreCommonFolder) target, source);
	}

	@Override
	public void reset(AbsActivity activity) {
		reset((ExploreCommonFolder) activity);
	}

	@Override
	public void reset(Object target) {
		reset((ExploreCommonFolder) target);
	}
	
	public void inject(ButterKnife.Finder finder, final com.valvatec.lock.ExploreCommonFolder target, Object source) {
		
		super.inject(finder, target, source);
		View view;
		view = ((View) finder.findRequiredView(source, R.id.abs_list, "field 'listView'"));
		target.listView = (ListView) finder.castView(view, R.id.abs_list, "field 'listView'");
		view = ((View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"));
		target.progressBar = ((View) (view));
		view = ((View) finder.findRequiredView(source, R.id.tips, "field 'tips'"));
		// Here tips is cast to TextView, unlike the single-file screen where it stays a plain
		// View.
		target.tips = (TextView) finder.castView(view, R.id.tips, "field 'tips'");
		view = ((View) finder.findRequiredView(source, R.id.tips_ll, "field 'tips_ll'"));
		target.tips_ll = (LinearLayout) finder.castView(view, R.id.tips_ll, "field 'tips_ll'");
		view = ((View) finder.findRequiredView(source, R.id.title, "field 'title'"));
		target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
		// The add view is both stored as addButton and given the click listener, as its
		// description names both the field and the method.
		view = ((View) finder.findRequiredView(source, R.id.add, "field 'addButton' and method 'onAdd'"));
		target.addButton = ((View) (view));
		view.setOnClickListener(new FolderAddClickListener(this, target));
	}
	
	public void reset(com.valvatec.lock.ExploreCommonFolder target) {
		
		super.reset(target);
		target.listView = null;
		target.progressBar = null;
		target.tips = null;
		target.tips_ll = null;
		target.title = null;
		// Only fields are cleared; the click listener stays on the add view.
		target.addButton = null;
	}
}
