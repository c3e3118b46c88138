package com.norvomex.module.widget.weather;

public final class R {

    /**
     * Resource IDs for colours; values must match the generated resource table, so edit the resource
     * files rather than these numbers.
     */
    public static final class color {
        public static final int colorAccent = 2131558453;
        public static final int colorPrimary = 2131558454;
        public static final int colorPrimaryDark = 2131558455;
        public static final int white = 2131558606;
    }

    /**
     * Dimension resource IDs; a changed value no longer points at the same resource.
     */
    public static final class dimen {
        public static final int ivy_module_widget_margin = 2131361834;
    }

    /**
     * Drawable IDs for the weather icons. Numbering skips 45, so an index 45 has no icon here and
     * callers must not assume a contiguous 00 to 47 range.
     */
    public static final class drawable {
        public static final int example_appwidget_preview = 2130837620;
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
         * The next ID follows 44 directly: weather_46 sits where weather_45 would otherwise fall in
         * the sequence.
         */
        public static final int ivy_module_widget_weather_46 = 2130837756;
        public static final int ivy_module_widget_weather_47 = 2130837757;
        public static final int ivy_module_widget_weather_large = 2130837758;
        public static final int ivy_module_widget_weather_small = 2130837759;
    }

    /**
     * View IDs used by the widget layouts; RemoteViews calls address views by these numbers, so they
     * must match the inflated layout.
     */
    public static final class id {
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

    /**
     * Layout IDs for the large and small widget variants.
     */
    public static final class layout {
        public static final int ivy_module_widget_weather_large = 2130968654;
        public static final int ivy_module_widget_weather_small = 2130968655;
    }

    /**
     * Mipmap IDs; like the drawables, the sequence skips 045, so x046 directly follows x044 in value.
     */
    public static final class mipmap {
        public static final int x000 = 2130903040;
        public static final int x001 = 2130903041;
        public static final int x002 = 2130903042;
        public static final int x003 = 2130903043;
        public static final int x004 = 2130903044;
        public static final int x005 = 2130903045;
        public static final int x006 = 2130903046;
        public static final int x007 = 2130903047;
        public static final int x008 = 2130903048;
        public static final int x009 = 2130903049;
        public static final int x010 = 2130903050;
        public static final int x011 = 2130903051;
        public static final int x012 = 2130903052;
        public static final int x013 = 2130903053;
        public static final int x014 = 2130903054;
        public static final int x015 = 2130903055;
        public static final int x016 = 2130903056;
        public static final int x017 = 2130903057;
        public static final int x018 = 2130903058;
        public static final int x019 = 2130903059;
        public static final int x020 = 2130903060;
        public static final int x021 = 2130903061;
        public static final int x022 = 2130903062;
        public static final int x023 = 2130903063;
        public static final int x024 = 2130903064;
        public static final int x025 = 2130903065;
        public static final int x026 = 2130903066;
        public static final int x027 = 2130903067;
        public static final int x028 = 2130903068;
        public static final int x029 = 2130903069;
        public static final int x030 = 2130903070;
        public static final int x031 = 2130903071;
        public static final int x032 = 2130903072;
        public static final int x033 = 2130903073;
        public static final int x034 = 2130903074;
        public static final int x035 = 2130903075;
        public static final int x036 = 2130903076;
        public static final int x037 = 2130903077;
        public static final int x038 = 2130903078;
        public static final int x039 = 2130903079;
        public static final int x040 = 2130903080;
        public static final int x041 = 2130903081;
        public static final int x042 = 2130903082;
        public static final int x043 = 2130903083;
        public static final int x044 = 2130903084;
        /**
         * x046 is only one greater than x044, so arithmetic on these IDs from an index breaks past 44.
         */
        public static final int x046 = 2130903085;
        public static final int x047 = 2130903086;
    }

    /**
     * String resource IDs.
     */
    public static final class string {
        public static final int add_widget = 2131231079;
        public static final int app_name = 2131230767;
        public static final int appwidget_text = 2131231081;
    }

    /**
     * Style resource IDs.
     */
    public static final class style {
        public static final int AppBaseTheme = 2131427333;
        public static final int AppTheme = 2131427460;
    }

    /**
     * Widget provider info XML IDs for the two widget sizes.
     */
    public static final class xml {
        public static final int ivy_module_widget_weather_large_info = 2131099653;
        public static final int ivy_module_widget_weather_small_info = 2131099654;
    }
}
