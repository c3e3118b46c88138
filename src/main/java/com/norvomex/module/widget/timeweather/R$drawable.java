package com.norvomex.module.widget.timeweather;

public final class R$drawable {
    public static final int example_appwidget_preview = 2130837620;

    /**
     * The weather drawables are numbered 00 to 47 with consecutive ids. There is no _45, so _46
     * directly follows _44 in id order.
     */
    public static final int ivy_module_widget_weather_00 = 2130837711;

    public static final int ivy_module_widget_weather_01 = 2130837712;
    public static final int ivy_module_widget_weather_02 = 2130837713;
    public static final int ivy_module_widget_weather_03 = 2130837714;
    public static final int ivy_module_widget_weather_04 = 2130837715;
    public static final int ivy_module_widget_weather_05 = 2130837716;
    public static final int ivy_module_widget_weather_06 = 2130837717;
    public static final int ivy_module_widget_weather_07 = 2130837718;
    public static final int ivy_module_widget_weather_08 = 2130837719;
    public static final int ivy_module_widget_weather_09 = 2130837720;

    public static final int ivy_module_widget_weather_10 = 2130837721;
    public static final int ivy_module_widget_weather_11 = 2130837722;
    public static final int ivy_module_widget_weather_12 = 2130837723;
    public static final int ivy_module_widget_weather_13 = 2130837724;
    public static final int ivy_module_widget_weather_14 = 2130837725;
    public static final int ivy_module_widget_weather_15 = 2130837726;
    public static final int ivy_module_widget_weather_16 = 2130837727;
    public static final int ivy_module_widget_weather_17 = 2130837728;
    public static final int ivy_module_widget_weather_18 = 2130837729;
    public static final int ivy_module_widget_weather_19 = 2130837730;

    public static final int ivy_module_widget_weather_20 = 2130837731;
    public static final int ivy_module_widget_weather_21 = 2130837732;
    public static final int ivy_module_widget_weather_22 = 2130837733;
    public static final int ivy_module_widget_weather_23 = 2130837734;
    public static final int ivy_module_widget_weather_24 = 2130837735;
    public static final int ivy_module_widget_weather_25 = 2130837736;
    public static final int ivy_module_widget_weather_26 = 2130837737;
    public static final int ivy_module_widget_weather_27 = 2130837738;
    public static final int ivy_module_widget_weather_28 = 2130837739;
    public static final int ivy_module_widget_weather_29 = 2130837740;

    public static final int ivy_module_widget_weather_30 = 2130837741;
    public static final int ivy_module_widget_weather_31 = 2130837742;
    public static final int ivy_module_widget_weather_32 = 2130837743;
    public static final int ivy_module_widget_weather_33 = 2130837744;
    public static final int ivy_module_widget_weather_34 = 2130837745;
    public static final int ivy_module_widget_weather_35 = 2130837746;
    public static final int ivy_module_widget_weather_36 = 2130837747;
    public static final int ivy_module_widget_weather_37 = 2130837748;
    public static final int ivy_module_widget_weather_38 = 2130837749;
    public static final int ivy_module_widget_weather_39 = 2130837750;

    public static final int ivy_module_widget_weather_40 = 2130837751;
    public static final int ivy_module_widget_weather_41 = 2130837752;
    public static final int ivy_module_widget_weather_42 = 2130837753;
    public static final int ivy_module_widget_weather_43 = 2130837754;
    public static final int ivy_module_widget_weather_44 = 2130837755;

    /**
     * After the skipped number, _46 is only one id past _44.
     */
    public static final int ivy_module_widget_weather_46 = 2130837756;
    public static final int ivy_module_widget_weather_47 = 2130837757;

    /**
     * These are used for the large and small weather widget variants.
     */
    public static final int ivy_module_widget_weather_large = 2130837758;
    public static final int ivy_module_widget_weather_small = 2130837759;

    /**
     * These ids equal the time package's drawable ids.
     */
    public static final int ivy_module_widget_time_clock = 2130837709;
    public static final int ivy_module_widget_time_text = 2130837710;
}
