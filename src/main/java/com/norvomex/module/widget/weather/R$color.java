package com.norvomex.module.widget.weather;

/**
 * Resource IDs for colours; values must match the generated resource table, so edit the resource
 * files rather than these numbers.
 */
public final class R$color {
    public static final int colorAccent = 2131558453;
    public static final int colorPrimary = 2131558454;
    public static final int colorPrimaryDark = 2131558455;
    public static final int white = 2131558606;
}
