package com.norvomex.module.widget.timeweather;

public final class R$layout {

    /**
     * The large time-weather widget layout and its view layout have separate ids.
     */
    public static final int ivy_module_widget_time_weather_large = 2130968653;

    public static final int ivy_module_widget_time_clock = 2130968651;

    public static final int ivy_module_view_time_text = 2130968649;

    public static final int ivy_module_view_time_weather_large = 2130968650;

    /**
     * These are the small and large weather widget layouts.
     */
    public static final int ivy_module_widget_weather_small = 2130968655;

    public static final int ivy_module_widget_weather_large = 2130968654;

    public static final int ivy_module_widget_time_text = 2130968652;
}
