package com.valvatec.lock;

import android.view.View;

import com.valvatec.lib.view.WidgetContainer;

/** The panel's close button: closes the panel through its container's callback. */
class DesktopWidgetView$1 implements View.OnClickListener {
    final WidgetContainer container;

    DesktopWidgetView$1(WidgetContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        container.callback.close();
    }
}
