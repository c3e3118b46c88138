package com.norvomex.news2;

public final class R {

    /**
     * Generated color ids for the news2 module.
     */
    public static final class color {
        public static final int colorAccent = 2131558453;
        public static final int colorPrimary = 2131558454;
        public static final int colorPrimaryDark = 2131558455;
        public static final int white = 2131558606;
    }

    /**
     * Generated dimension id for the news2 module widget margin.
     */
    public static final class dimen {
        public static final int ivy_module_widget_margin = 2131361834;
    }

    /**
     * Same id as com.norvomex.news app_name, so both resolve to one string.
     */
    public static final class string {
        public static final int app_name = 2131230767;
    }

    /**
     * Generated theme style ids for the news2 module.
     */
    public static final class style {
        public static final int AppBaseTheme = 2131427333;
        public static final int AppTheme = 2131427460;
    }
}
