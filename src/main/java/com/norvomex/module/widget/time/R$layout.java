package com.norvomex.module.widget.time;

public final class R$layout {

    /**
     * The text widget layout below is the one TextTimeWidgetService inflates.
     */
    public static final int ivy_module_view_time_text = 2130968649;

    public static final int ivy_module_widget_time_clock = 2130968651;

    public static final int ivy_module_widget_time_text = 2130968652;
}
