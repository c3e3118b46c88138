/*
 * Maps a numeric weather condition code to the drawable shown as the widget's icon. UpDateWidget
 * takes the code field of the stored code-temp-text entry, turns it into an int and passes it
 * here. For example, a stored "26-75-Sunny" gives code "26", which reaches case 26 and returns the
 * ivy_module_widget_weather_26 drawable for the icon view.
 */
package com.norvomex.module.widget.weather;

public class Match {
    /**
     * Codes 0 to 47 each have their own case returning a numbered drawable, with one-digit codes
     * matched to two-digit names, so 5 returns ivy_module_widget_weather_05. Anything outside that
     * range, including negative values, falls to the default.
     */
    public static int getIconResource(int code) {

        switch (code){
            case 0 : return R.drawable.ivy_module_widget_weather_00;
            case 1 : return R.drawable.ivy_module_widget_weather_01;
            case 2 : return R.drawable.ivy_module_widget_weather_02;
            case 3 : return R.drawable.ivy_module_widget_weather_03;
            case 4 : return R.drawable.ivy_module_widget_weather_04;
            case 5 : return R.drawable.ivy_module_widget_weather_05;
            case 6 : return R.drawable.ivy_module_widget_weather_06;
            case 7 : return R.drawable.ivy_module_widget_weather_07;
            case 8 : return R.drawable.ivy_module_widget_weather_08;
            case 9 : return R.drawable.ivy_module_widget_weather_09;
            case 10 : return R.drawable.ivy_module_widget_weather_10;
            case 11 : return R.drawable.ivy_module_widget_weather_11;
            case 12 : return R.drawable.ivy_module_widget_weather_12;
            case 13 : return R.drawable.ivy_module_widget_weather_13;
            case 14 : return R.drawable.ivy_module_widget_weather_14;
            case 15 : return R.drawable.ivy_module_widget_weather_15;
            case 16 : return R.drawable.ivy_module_widget_weather_16;
            case 17 : return R.drawable.ivy_module_widget_weather_17;
            case 18 : return R.drawable.ivy_module_widget_weather_18;
            case 19 : return R.drawable.ivy_module_widget_weather_19;
            case 20 : return R.drawable.ivy_module_widget_weather_20;
            case 21 : return R.drawable.ivy_module_widget_weather_21;
            case 22 : return R.drawable.ivy_module_widget_weather_22;
            case 23 : return R.drawable.ivy_module_widget_weather_23;
            case 24 : return R.drawable.ivy_module_widget_weather_24;
            case 25 : return R.drawable.ivy_module_widget_weather_25;
            case 26 : return R.drawable.ivy_module_widget_weather_26;
            case 27 : return R.drawable.ivy_module_widget_weather_27;
            case 28 : return R.drawable.ivy_module_widget_weather_28;
            case 29 : return R.drawable.ivy_module_widget_weather_29;
            case 30 : return R.drawable.ivy_module_widget_weather_30;
            case 31 : return R.drawable.ivy_module_widget_weather_31;
            case 32 : return R.drawable.ivy_module_widget_weather_32;
            case 33 : return R.drawable.ivy_module_widget_weather_33;
            case 34 : return R.drawable.ivy_module_widget_weather_34;
            case 35 : return R.drawable.ivy_module_widget_weather_35;
            case 36 : return R.drawable.ivy_module_widget_weather_36;
            case 37 : return R.drawable.ivy_module_widget_weather_37;
            case 38 : return R.drawable.ivy_module_widget_weather_38;
            case 39 : return R.drawable.ivy_module_widget_weather_39;
            case 40 : return R.drawable.ivy_module_widget_weather_40;
            case 41 : return R.drawable.ivy_module_widget_weather_41;
            case 42 : return R.drawable.ivy_module_widget_weather_42;
            case 43 : return R.drawable.ivy_module_widget_weather_43;
            case 44 : return R.drawable.ivy_module_widget_weather_44;
            case 45 : return R.drawable.ivy_module_widget_weather_47;
            case 46 : return R.drawable.ivy_module_widget_weather_46;
            case 47 : return R.drawable.ivy_module_widget_weather_47;
            // Any code without a case, such as -1 or 48, gets the drawable numbered 32, so the
            // icon view is always given a resource even for codes this switch does not list.
            default: return R.drawable.ivy_module_widget_weather_32;
        }
    }
}
