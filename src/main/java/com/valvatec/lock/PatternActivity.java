/*
 * Builds the pattern page by hand and checks each finished pattern against the saved one. onCreate
 * inflates the page, hides its cancel and overflow parts, applies the theme named in preferences
 * and adds a forbidden-state view from a stub. The activity listens to the pattern view and is
 * also the Runnable posted to clear it.
 */
package com.valvatec.lock;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import com.applock.security.password.master.R;
import com.norvomex.test.themecatch.ResFactory;
import com.valvatec.lock.meta.Pref;
import com.valvatec.lock.view.ForbiddenView;
import com.valvatec.lock.view.LockPatternUtils;
import com.valvatec.lock.view.LockPatternView;
import com.valvatec.lock.view.MyFrameLayout;

import java.util.List;

/**
 * The app's pattern lock (action com.settings.start.patten): the pattern page in the current
 * theme; it closes on the right pattern, shows a wrong one and clears it after 500 ms.
 */
public class PatternActivity extends Activity implements LockPatternView.OnPatternListener, Runnable {
    LockPatternView patternView;
    ForbiddenView forbiddenView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyFrameLayout page = (MyFrameLayout) getLayoutInflater().inflate(R.layout.graph_view, null);
        page.findViewWithTag("passwd_cancel").setVisibility(View.GONE);
        page.findViewWithTag("overflow_id").setVisibility(View.GONE);

        // When no theme is saved, the name "default" is used both for loadTheme and for the
        // background lookup.
        String theme = App.getPrefs().getString("theme", "default");
        ResFactory factory = new ResFactory();
        factory.setContext(this);
        factory.loadTheme(theme);
        Bitmap bitmap = factory.getBitmap("beijing", true, theme);
        // When the theme yields no bitmap, the bundled background drawable is used instead.
        if (bitmap == null)
            page.setBackgroundResource(R.drawable.beijing);
        else
            page.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));

        // The stub is added to the page before ForbiddenView wraps it, because a ViewStub can only
        // inflate once it has a parent.
        ViewStub stub = new ViewStub(this, R.layout.forbidden);
        page.addView(stub);
        forbiddenView = new ForbiddenView(stub);
        forbiddenView.init();
        patternView = page.findViewWithTag("lpv_lock");
        patternView.setOnPatternListener(this);
        setContentView(page);
    }

    @Override
    public void onPatternDetected(List pattern) {
        // The drawn cells are turned into LockPatternUtils' string form before they are compared
        // with the saved pattern.
        if (Pref.getPattern().equals(LockPatternUtils.patternToString(pattern))) {
            forbiddenView.onSuccess();
            finish();
        } else {
            forbiddenView.onFailure();
            patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            patternView.postDelayed(this, 500);
        }
    }

    /** Back to normal after a wrong pattern. */
    @Override
    public void run() {
        patternView.clearPattern();
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternCellAdded(List pattern) {
    }
}
