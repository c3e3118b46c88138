package com.norvomex.module.widget.weather;

/**
 * Style resource IDs.
 */
public final class R$style {
    public static final int AppBaseTheme = 2131427333;
    public static final int AppTheme = 2131427460;
}
