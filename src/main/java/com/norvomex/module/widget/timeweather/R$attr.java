package com.norvomex.module.widget.timeweather;

public final class R$attr {

    /**
     * These match the attribute ids in the time package.
     */
    public static final int format12Hour = 2130772162;

    public static final int format24Hour = 2130772163;

    public static final int timeZone = 2130772164;

    public static final int forceUse = 2130772165;
}
