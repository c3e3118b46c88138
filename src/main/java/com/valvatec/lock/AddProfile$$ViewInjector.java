/*
 * Binds AddProfile's views for Butter Knife. The generic inject and reset overloads cast their
 * target to AddProfile and delegate to the typed versions. Those run the superclass binding first,
 * then connect the save view to onSave.
 */
package com.valvatec.lock;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.applock.security.password.master.R;

public class AddProfile$$ViewInjector extends AbsActivity$$ViewInjector {
  @Override public void inject(Finder finder, final AbsActivity target, Object source) {
    inject(finder, (AddProfile) target, source);
  }

  @Override public void inject(Finder finder, Object target, Object source) {
    inject(finder, (AddProfile) target, source);
  }

  @Override public void reset(AbsActivity target) {
    reset((AddProfile) target);
  }

  @Override public void reset(Object target) {
    reset((AddProfile) target);
  }

  public void inject(Finder finder, final AddProfile target, Object source) {
    super.inject(finder, target, source);
    View view;
    // Butter Knife fails here if the inflated layout has no save view, so the layout must always
    // contain it.
    view = finder.findRequiredView(source, R.id.save, "method 'onSave'");
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSave();
      }
    });
  }

  /**
   * Nothing is bound here beyond the superclass, so reset only delegates.
   */
  public void reset(AddProfile target) {
    super.reset(target);
  }
}
