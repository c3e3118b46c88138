package com.norvomex.module.widget.timeweather;

public final class R$id {

    public static final int format12 = 2131689572;

    public static final int format24 = 2131689573;

    public static final int formatAuto = 2131689574;

    /**
     * These are the ids for the time-weather view layout, as distinct from the widget layout ids
     * further down.
     */
    public static final int ivy_module_view_time_weather_large_temp = 2131689746;
    public static final int ivy_module_view_time_weather_large_icon = 2131689744;
    public static final int ivy_module_view_time_weather_large_city = 2131689745;
    public static final int ivy_module_view_time_weather_large_weather = 2131689747;

    public static final int ivy_module_widget_time_text_ymd = 2131689742;

    /**
     * The large time-weather widget fields. Their ids are not in declaration order.
     */
    public static final int ivy_module_widget_time_weather_large_icon = 2131689752;
    public static final int ivy_module_widget_time_weather_large_city = 2131689753;

    public static final int ivy_module_widget_time_weather_large_wheal = 2131689743;
    public static final int ivy_module_widget_time_weather_large_temp = 2131689754;
    public static final int ivy_module_widget_time_weather_large_time = 2131689751;
    public static final int ivy_module_widget_time_weather_large_weather = 2131689756;

    /**
     * The time text ids are shared with the time package.
     */
    public static final int ivy_module_widget_time_text_date = 2131689750;
    public static final int ivy_module_widget_time_text_time = 2131689749;

    public static final int ivy_module_widget_time_weather_large_date = 2131689755;

    public static final int my_weather_widget = 2131689762;
    public static final int text_time_widget = 2131689748;
    public static final int text_time_view = 2131689741;

    /**
     * These are fields of the large weather widget.
     */
    public static final int ivy_module_widget_weather_large_icon = 2131689758;
    public static final int ivy_module_widget_weather_large_wheal = 2131689757;
    public static final int ivy_module_widget_weather_large_city_name = 2131689759;
    public static final int ivy_module_widget_weather_large_weather_text = 2131689761;
    public static final int ivy_module_widget_weather_large_temperature = 2131689760;

    /**
     * These are fields of the small weather widget.
     */
    public static final int ivy_module_widget_weather_small_icon = 2131689763;

    public static final int ivy_module_widget_weather_small_city_name = 2131689764;
    public static final int ivy_module_widget_weather_small_temperature = 2131689765;
}
