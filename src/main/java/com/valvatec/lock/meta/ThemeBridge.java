package com.valvatec.lock.meta;

import android.content.Context;

/** The lock's theme, shared between the themes screen and the lock. */
public class ThemeBridge {
    /** The context the theme's resources come from; null until Themes.applyThemeContext sets it. */
    public static Context themeContext;
    /** Set when the theme has changed. */
    public static boolean themeChanged;
}
