package com.norvomex.module.widget.time;

public final class R$color {
    /**
     * Resource ids for colors. The same values appear in the timeweather package.
     */
    public static final int colorAccent = 2131558453;
    public static final int colorPrimary = 2131558454;
    public static final int colorPrimaryDark = 2131558455;
    public static final int white = 2131558606;
}
