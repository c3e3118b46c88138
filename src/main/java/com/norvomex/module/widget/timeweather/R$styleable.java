package com.norvomex.module.widget.timeweather;

public final class R$styleable {

    /**
     * The order here is the same as in the time package, and the index constants below depend on
     * it.
     */
    public static final int[] TextClock = {2130772162, 2130772163, 2130772164, 2130772165};

    public static final int TextClock_format12Hour = 0;

    public static final int TextClock_format24Hour = 1;

    public static final int TextClock_forceUse = 3;

    public static final int TextClock_timeZone = 2;
}
