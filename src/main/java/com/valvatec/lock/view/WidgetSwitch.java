/*
 * Holds the title, icon and toggle views found in one row and turns the toggle on or off, with or
 * without its transition.
 */
package com.valvatec.lock.view;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.applock.security.password.master.R;

/** The views of one row of the widget panel (layout widget_switch). */
public class WidgetSwitch {
    public int position;
    public TextView title;
    public ImageView icon;
    CompoundButton state;

    public WidgetSwitch(View view) {
        title = view.findViewById(R.id.title);
        icon = view.findViewById(R.id.icon);
        state = view.findViewById(R.id.state);
    }

    public void switchOn(boolean animate) {
        setState(true, animate);
    }

    public void switchOff(boolean animate) {
        setState(false, animate);
    }

    private void setState(boolean on, boolean animate) {
        state.setChecked(on);
        if (!animate) {
            // Without animation the toggle's drawables jump straight to the new checked state
            // instead of playing the change.
            state.jumpDrawablesToCurrentState();
        }
    }
}
