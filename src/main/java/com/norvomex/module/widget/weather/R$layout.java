package com.norvomex.module.widget.weather;

/**
 * Layout IDs for the large and small widget variants.
 */
public final class R$layout {
    public static final int ivy_module_widget_weather_large = 2130968654;
    public static final int ivy_module_widget_weather_small = 2130968655;
}
