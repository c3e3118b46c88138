package com.norvomex.module.widget.timeweather;

public final class R$xml {
    /**
     * The first two ids match the time package. The weather ones are added.
     */
    public static final int ivy_module_widget_time_clock_info = 2131099651;
    public static final int ivy_module_widget_time_text_info = 2131099652;
    public static final int ivy_module_widget_weather_large_info = 2131099653;
    public static final int ivy_module_widget_weather_small_info = 2131099654;

    /**
     * There is a gap in the ids before this entry.
     */
    public static final int time_weather_widget_large_info = 2131099656;

}
