/*
 * Sets AbsActivity's three optional views from the source and clears them again. The typed inject
 * and reset do the work, and the Object overloads that ButterKnife calls only cast the target and
 * delegate.
 */
package com.valvatec.lock;

import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.applock.security.password.master.R;
import com.valvatec.lock.view.LockContainer;

/**
 * Binds AbsActivity's share bar, help panel and lock container; a layout may leave any of them
 * out. Subclass injectors call this first.
 */
public class AbsActivity$$ViewInjector implements ButterKnife.Injector {

  public void inject(ButterKnife.Finder finder, AbsActivity target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.share_bar, null);
    target.shareBar = view;
    view = finder.findOptionalView(source, R.id.help_scroll_view, null);
    target.helpScrollView = (ScrollView) view;
    view = finder.findOptionalView(source, R.id.lock_container, null);
    target.lockContainer = (LockContainer) view;
  }

  /**
   * The cast throws ClassCastException if the target is not an AbsActivity.
   */
  @Override public void inject(ButterKnife.Finder finder, Object target, Object source) {
    inject(finder, (AbsActivity) target, source);
  }

  /**
   * Nulls all three fields, so the activity holds no views after reset.
   */
  public void reset(AbsActivity target) {
    target.shareBar = null;
    target.helpScrollView = null;
    target.lockContainer = null;
  }

  @Override public void reset(Object target) {
    reset((AbsActivity) target);
  }
}
