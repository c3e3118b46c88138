package com.valvatec.lock;

import android.view.View;

import com.valvatec.lib.view.WidgetContainer;

/** The panel's close button: closes the panel through its container's callback. */
class PanelCloseListener implements View.OnClickListener {
    final WidgetContainer container;

    PanelCloseListener(WidgetContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at click time, so it must be set on the container by then.
        container.callback.close();
    }
}
