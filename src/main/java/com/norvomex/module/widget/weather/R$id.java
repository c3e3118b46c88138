package com.norvomex.module.widget.weather;

/**
 * View IDs used by the widget layouts; RemoteViews calls address views by these numbers, so they
 * must match the inflated layout.
 */
public final class R$id {
    public static final int ivy_module_widget_weather_large_city_name = 2131689759;
    public static final int ivy_module_widget_weather_large_icon = 2131689758;
    public static final int ivy_module_widget_weather_large_temperature = 2131689760;
    public static final int ivy_module_widget_weather_large_weather_text = 2131689761;
    public static final int ivy_module_widget_weather_large_wheal = 2131689757;
    public static final int ivy_module_widget_weather_small_city_name = 2131689764;
    public static final int ivy_module_widget_weather_small_icon = 2131689763;
    public static final int ivy_module_widget_weather_small_temperature = 2131689765;
    public static final int my_weather_widget = 2131689762;
}
