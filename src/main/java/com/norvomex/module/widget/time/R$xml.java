package com.norvomex.module.widget.time;

public final class R$xml {
    /**
     * Provider info ids for the two time widgets.
     */
    public static final int ivy_module_widget_time_clock_info = 2131099651;
    public static final int ivy_module_widget_time_text_info = 2131099652;
}
