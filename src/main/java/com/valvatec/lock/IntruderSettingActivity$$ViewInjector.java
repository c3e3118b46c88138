/*
 * Binds the activity's title field to its layout view on inject and sets it back to null on reset.
 */
package com.valvatec.lock;

import android.view.View;

import butterknife.ButterKnife;

import com.applock.security.password.master.R;

public class IntruderSettingActivity$$ViewInjector implements ButterKnife.Injector<IntruderSettingActivity> {
  @Override public void inject(ButterKnife.Finder finder, final IntruderSettingActivity target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the title id is missing from the
    // layout, so title is non-null after inject.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void reset(IntruderSettingActivity target) {
    target.title = null;
  }
}
