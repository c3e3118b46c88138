package com.norvomex.module.widget.timeweather;

public final class R$dimen {

    /**
     * This package adds widget_margin alongside the shared ivy margin.
     */
    public static final int widget_margin = 2131361835;

    public static final int ivy_module_widget_margin = 2131361834;
}
