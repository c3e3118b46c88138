package com.valvatec.lock;

import com.valvatec.lock.view.WidgetSwitch$Data;

/**
 * Makes the tapped profile the active one, off the UI thread, then rebuilds the panel's switches
 * on the main thread.
 */
class DesktopWidgetView$WidgetAdapter$1$1 implements Runnable {
    final DesktopWidgetView$WidgetAdapter$1 listener;
    final WidgetSwitch$Data data;

    DesktopWidgetView$WidgetAdapter$1$1(DesktopWidgetView$WidgetAdapter$1 listener, WidgetSwitch$Data data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void run() {
        App.getPrefs().edit().putString("active_profile", data.title).commit();
        App.getHandler().post(new Runnable() {
            @Override
            public void run() {
                DesktopWidgetView.refreshSwitches(listener.adapter.container);
            }
        });
    }
}
