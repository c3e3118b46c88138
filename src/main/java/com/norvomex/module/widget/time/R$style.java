package com.norvomex.module.widget.time;

public final class R$style {

    /**
     * Base application theme.
     */
    public static final int AppBaseTheme = 2131427333;

    /**
     * Application theme.
     */
    public static final int AppTheme = 2131427460;
}
