package com.norvomex.module.widget.timeweather;

public final class R {

    public static final class attr {

        /**
         * These match the attribute ids in the time package.
         */
        public static final int format12Hour = 2130772162;

        public static final int format24Hour = 2130772163;

        public static final int timeZone = 2130772164;

        public static final int forceUse = 2130772165;
    }

    public static final class color {
        /**
         * These are the same color ids as in the time package.
         */
        public static final int colorAccent = 2131558453;
        public static final int colorPrimary = 2131558454;
        public static final int colorPrimaryDark = 2131558455;
        public static final int white = 2131558606;
    }

    public static final class dimen {

        /**
         * This package adds widget_margin alongside the shared ivy margin.
         */
        public static final int widget_margin = 2131361835;

        public static final int ivy_module_widget_margin = 2131361834;
    }

    public static final class drawable {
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

    public static final class id {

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

    public static final class layout {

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

    public static final class mipmap {

        /**
         * These ids run consecutively from x000 up. x046 and x047 come directly after x044, with no
         * x045.
         */
        public static final int x046 = 2130903085;
        public static final int x047 = 2130903086;

        /**
         * x000 is the first id in this type's range.
         */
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
    }

    public static final class string {

        /**
         * These are the same string ids as in the time package.
         */
        public static final int app_name = 2131230767;

        public static final int add_widget = 2131231079;

        public static final int appwidget_text = 2131231081;
    }

    public static final class style {

        /**
         * Base application theme.
         */
        public static final int AppBaseTheme = 2131427333;

        /**
         * Application theme.
         */
        public static final int AppTheme = 2131427460;
    }

    public static final class styleable {

        /**
         * The order here is the same as in the time package, and the index constants below depend on
         * it.
         */
        public static final int[] TextClock = {2130772162, 2130772163, 2130772164, 2130772165};

        public static final int TextClock_format12Hour = 0;

        public static final int TextClock_format24Hour = 1;

        public static final int TextClock_forceUse = 3;

        public static final int TextClock_timeZone = 2;
    }

    public static final class xml {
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
}
