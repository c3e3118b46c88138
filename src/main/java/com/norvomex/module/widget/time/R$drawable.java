package com.norvomex.module.widget.time;

public final class R$drawable {
    /**
     * The drawable and the layout share this name but have different ids.
     */
    public static final int ivy_module_widget_time_clock = 2130837709;
    public static final int ivy_module_widget_time_text = 2130837710;
}
