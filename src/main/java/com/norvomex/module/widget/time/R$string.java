package com.norvomex.module.widget.time;

public final class R$string {

    /**
     * These ids are the same in both widget packages.
     */
    public static final int add_widget = 2131231079;

    public static final int app_name = 2131230767;

    public static final int appwidget_text = 2131231081;
}
