package com.norvomex.module.widget.timeweather;

public final class R$color {
    /**
     * These are the same color ids as in the time package.
     */
    public static final int colorAccent = 2131558453;
    public static final int colorPrimary = 2131558454;
    public static final int colorPrimaryDark = 2131558455;
    public static final int white = 2131558606;
}
