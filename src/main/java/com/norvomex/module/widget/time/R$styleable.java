package com.norvomex.module.widget.time;

public final class R$styleable {

    /**
     * The array order sets the index constants below. forceUse is 3 and timeZone is 2 because of
     * their positions here.
     */
    public static final int[] TextClock = {2130772162, 2130772163, 2130772164, 2130772165};

    public static final int TextClock_format12Hour = 0;

    public static final int TextClock_format24Hour = 1;

    public static final int TextClock_forceUse = 3;

    public static final int TextClock_timeZone = 2;
}
