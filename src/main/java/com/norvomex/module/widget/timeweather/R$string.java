package com.norvomex.module.widget.timeweather;

public final class R$string {

    /**
     * These are the same string ids as in the time package.
     */
    public static final int app_name = 2131230767;

    public static final int add_widget = 2131231079;

    public static final int appwidget_text = 2131231081;
}
