package com.norvomex.news2;

/**
 * Generated theme style ids for the news2 module.
 */
public final class R$style {
    public static final int AppBaseTheme = 2131427333;
    public static final int AppTheme = 2131427460;
}
