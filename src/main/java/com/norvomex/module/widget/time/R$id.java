package com.norvomex.module.widget.time;

public final class R$id {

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
