package com.norvomex.news2;

/**
 * Generated color ids for the news2 module.
 */
public final class R$color {
    public static final int colorAccent = 2131558453;
    public static final int colorPrimary = 2131558454;
    public static final int colorPrimaryDark = 2131558455;
    public static final int white = 2131558606;
}
