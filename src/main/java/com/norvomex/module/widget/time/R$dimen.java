package com.norvomex.module.widget.time;

public final class R$dimen {

    /**
     * Both widget packages use this margin id.
     */
    public static final int ivy_module_widget_margin = 2131361834;
}
