package com.valvatec.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.applock.security.password.master.R;
import com.valvatec.api.lib.BaseActivity;
import com.valvatec.lock.view.LockContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen under the shared title bar (title, search and help): reads its extras, restores its
 * state, then lets the subclass build its views; the title goes back.
 */
public abstract class AbsActivity extends BaseActivity {
    protected Context context;

    View shareBar;
    ScrollView helpScrollView;
    LockContainer lockContainer;

    private ArrayList selectedApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so code the base class runs during its own setup can already
        // use it.
        context = this;
        super.onCreate(savedInstanceState);
        // restoreState runs before initViews so restored fields are ready when the views are
        // built.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
        initViews();
        // The selection comes back only after initViews, so views built there see none yet on a
        // restore; a missing key gives null.
        if (savedInstanceState != null) {
            setSelectedApps((ArrayList) savedInstanceState.getSerializable("selected_apps"));
        }
        // Every layout set in initViews must contain R.id.title, or this line throws.
        TextView title = (TextView) findViewById(R.id.title);
        title.setCompoundDrawablesWithIntrinsicBounds(getNavigationIcon(), 0, 0, 0);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A layout must also contain search_button when the screen is not searchable, and help
        // when setupHelp returns false.
        if (!isSearchable()) setViewVisibility(View.GONE, R.id.search_button);
        if (setupHelp()) {
            findViewById(R.id.help).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // helpScrollView is bound as optional, so a screen that returns true from
                    // setupHelp needs help_scroll_view in its layout.
                    helpScrollView.setVisibility(helpScrollView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            setViewVisibility(View.GONE, R.id.help);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The field only ever holds an ArrayList or null, since setSelectedApps takes only an
        // ArrayList; null is saved as null.
        outState.putSerializable("selected_apps", (ArrayList) getSelectedApps());
    }

    @Override
    protected void handleIntent(Intent intent) {
        readExtras(intent);
    }

    /** Sets the content view and binds the views; called once from onCreate. */
    public abstract void initViews();

    protected boolean isSearchable() {
        return true;
    }

    /** The icon left of the title, 0 for none. */
    protected int getNavigationIcon() {
        return 0;
    }

    /** Reads the starting (or a new) intent's extras. */
    protected void readExtras(Intent intent) {
    }

    /** Restores what onSaveInstanceState saved, after readExtras and before initViews. */
    protected void restoreState(Bundle savedState) {
    }

    /** Fills the help panel; returns whether the screen has help, else the help button hides. */
    protected boolean setupHelp() {
        return false;
    }

    protected void setToolbarTitle(int resId) {
        ((TextView) findViewById(R.id.title)).setText(resId);
    }

    /**
     * Throws if the current layout has no view with that id.
     */
    protected void setViewVisibility(int visibility, int id) {
        findViewById(id).setVisibility(visibility);
    }

    public List getSelectedApps() {
        return selectedApps;
    }

    public void setSelectedApps(ArrayList list) {
        selectedApps = list;
    }

    /**
     * After this, onSaveInstanceState stores null for the selection.
     */
    protected void clearSelection() {
        selectedApps = null;
    }

    /** Shows or hides the soft keyboard for the view, or for the activity's window when null. */
    public static void setSoftInputVisible(Activity activity, View view, boolean visible) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no view, the decor view stands in; hiding needs a window token, which a view has
        // only while attached.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (visible) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
