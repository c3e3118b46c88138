package com.norvomex.module.widget.weather;

/**
 * Widget provider info XML IDs for the two widget sizes.
 */
public final class R$xml {
    public static final int ivy_module_widget_weather_large_info = 2131099653;
    public static final int ivy_module_widget_weather_small_info = 2131099654;
}
