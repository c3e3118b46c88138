package com.norvomex.news;

/**
 * Generated drawable resource ids. Gray and white pairs such as hot, share, source and time are
 * separate resources, each with its own id.
 */
public final class R$drawable {
    public static final int ivynews_actionbar_bottom = 2130837760;
    public static final int ivynews_ad = 2130837761;
    public static final int ivynews_back_top = 2130837762;
    public static final int ivynews_background_card = 2130837763;
    public static final int ivynews_background_tab = 2130837764;
    public static final int ivynews_background_tabs = 2130837765;
    public static final int ivynews_btn_shape_green_dark = 2130837766;
    public static final int ivynews_btn_shape_green_light = 2130837767;
    public static final int ivynews_closebtn = 2130837768;
    public static final int ivynews_hot_gray = 2130837769;
    public static final int ivynews_hot_white = 2130837770;
    public static final int ivynews_logo = 2130837771;
    public static final int ivynews_native_ad_go = 2130837772;
    public static final int ivynews_native_material_green = 2130837773;
    public static final int ivynews_progressbar_indeterminate_spinner_blue = 2130837774;
    public static final int ivynews_pull_down = 2130837775;
    public static final int ivynews_shape_round = 2130837776;
    public static final int ivynews_share_gray = 2130837777;
    public static final int ivynews_share_white = 2130837778;
    public static final int ivynews_source_gray = 2130837779;
    public static final int ivynews_source_white = 2130837780;
    public static final int ivynews_tabs_pattern_diagonal = 2130837781;
    public static final int ivynews_time_gray = 2130837782;
    public static final int ivynews_time_white = 2130837783;
    public static final int ivynews_video_count = 2130837784;
    public static final int ivynews_wifi_off = 2130837785;
}
