/*
 * Copies the tab layout and toolbar from the Themes layout into the activity's fields, and nulls
 * both on reset. inject must run after setContentView, because findRequiredView looks the ids up
 * in the inflated views and throws when one is missing.
 */
package com.valvatec.lock;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.applock.security.password.master.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class Themes$$ViewInjector<T extends Themes> implements ButterKnife.Injector<T> {
    @Override
    public void reset(T target) {
        target.tabHost = null;
        target.toolbar = null;
    }

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.tabHost = ((TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_host, "field 'tabHost'"), R.id.tab_host, "field 'tabHost'"));
        target.toolbar = ((Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'"));
    }
}
