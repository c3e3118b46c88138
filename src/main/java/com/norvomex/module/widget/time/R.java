package com.norvomex.module.widget.time;

public final class R {

    public static final class attr {

        /**
         * These four attribute ids are the elements of R$styleable.TextClock, in the same order.
         */
        public static final int format12Hour = 2130772162;

        public static final int format24Hour = 2130772163;

        public static final int timeZone = 2130772164;

        public static final int forceUse = 2130772165;
    }

    public static final class color {
        /**
         * Resource ids for colors. The same values appear in the timeweather package.
         */
        public static final int colorAccent = 2131558453;
        public static final int colorPrimary = 2131558454;
        public static final int colorPrimaryDark = 2131558455;
        public static final int white = 2131558606;
    }

    public static final class dimen {

        /**
         * Both widget packages use this margin id.
         */
        public static final int ivy_module_widget_margin = 2131361834;
    }

    public static final class drawable {
        /**
         * The drawable and the layout share this name but have different ids.
         */
        public static final int ivy_module_widget_time_clock = 2130837709;
        public static final int ivy_module_widget_time_text = 2130837710;
    }

    public static final class id {

        /**
         * These three ids are consecutive and are grouped as format choices.
         */
        public static final int format12 = 2131689572;

        public static final int format24 = 2131689573;

        public static final int formatAuto = 2131689574;
        /**
         * TextTimeWidgetService writes the time and date into these two text ids.
         */
        public static final int ivy_module_widget_time_text_date = 2131689750;
        public static final int ivy_module_widget_time_text_ymd = 2131689742;
        public static final int ivy_module_widget_time_text_time = 2131689749;
        public static final int text_time_view = 2131689741;
        public static final int text_time_widget = 2131689748;
    }

    public static final class layout {

        /**
         * The text widget layout below is the one TextTimeWidgetService inflates.
         */
        public static final int ivy_module_view_time_text = 2130968649;

        public static final int ivy_module_widget_time_clock = 2130968651;

        public static final int ivy_module_widget_time_text = 2130968652;
    }

    public static final class string {

        /**
         * These ids are the same in both widget packages.
         */
        public static final int add_widget = 2131231079;

        public static final int app_name = 2131230767;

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
         * The array order sets the index constants below. forceUse is 3 and timeZone is 2 because of
         * their positions here.
         */
        public static final int[] TextClock = {2130772162, 2130772163, 2130772164, 2130772165};

        public static final int TextClock_format12Hour = 0;

        public static final int TextClock_format24Hour = 1;

        public static final int TextClock_forceUse = 3;

        public static final int TextClock_timeZone = 2;
    }

    public static final class xml {
        /**
         * Provider info ids for the two time widgets.
         */
        public static final int ivy_module_widget_time_clock_info = 2131099651;
        public static final int ivy_module_widget_time_text_info = 2131099652;
    }
}
