package com.norvomex.news;

public final class R {

    /**
     * Generated resource ids for animations; the values are compile-time constants, so they are
     * inlined into the code that uses them.
     */
    public static final class anim {
        public static final int ivynews_slide_in = 2131034132;
        public static final int ivynews_slide_out = 2131034133;
    }

    /**
     * Generated color resource ids for the news screens.
     */
    public static final class color {
        public static final int ivynews_background_card = 2131558495;
        public static final int ivynews_background_tab_pressed = 2131558496;
        public static final int ivynews_background_window = 2131558497;
        public static final int ivynews_fab_green_light = 2131558498;
        public static final int ivynews_fab_green_normal = 2131558499;
        public static final int ivynews_item_title = 2131558500;
        public static final int ivynews_loading = 2131558501;
        public static final int ivynews_title_color = 2131558502;
    }

    /**
     * Generated dimension resource ids; the abc_ entries sit next to the ivynews_ ones in the same
     * table.
     */
    public static final class dimen {
        public static final int abc_button_inset_horizontal_material = 2131361849;
        public static final int abc_button_padding_vertical_material = 2131361852;
        public static final int ivynews_button_inset_vertical_material = 2131361929;
        public static final int ivynews_button_padding_horizontal_material = 2131361930;
        public static final int ivynews_control_corner_material = 2131361931;
        public static final int ivynews_control_inset_material = 2131361932;
        public static final int ivynews_control_padding_material = 2131361933;
        public static final int ivynews_desc_size = 2131361934;
        public static final int ivynews_item_margin = 2131361935;
        public static final int ivynews_logo_size = 2131361936;
        public static final int ivynews_title_size = 2131361937;
    }

    /**
     * Generated drawable resource ids. Gray and white pairs such as hot, share, source and time are
     * separate resources, each with its own id.
     */
    public static final class drawable {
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

    /**
     * Generated view ids. Ids outside the ivynews_ prefix, such as BallGridPulse or battle_city, share
     * this table because all ids in the app come from one numbering.
     */
    public static final class id {
        public static final int BallGridPulse = 2131689515;
        public static final int battle_city = 2131689554;
        public static final int fast = 2131689556;
        public static final int hit_block = 2131689555;
        public static final int ivynews_actionbar = 2131689766;
        public static final int ivynews_desc = 2131689770;
        public static final int ivynews_header = 2131689776;
        public static final int ivynews_header_icon = 2131689777;
        public static final int ivynews_header_title = 2131689778;
        public static final int ivynews_image = 2131689771;
        public static final int ivynews_image_arrow = 2131689783;
        public static final int ivynews_list = 2131689775;
        public static final int ivynews_pager = 2131689780;
        public static final int ivynews_progressBar = 2131689782;
        public static final int ivynews_pull_refresh = 2131689774;
        public static final int ivynews_retry = 2131689786;
        public static final int ivynews_source = 2131689767;
        public static final int ivynews_tabs = 2131689779;
        public static final int ivynews_text_refreshHeader = 2131689781;
        public static final int ivynews_time = 2131689768;
        public static final int ivynews_title = 2131689769;
        public static final int ivynews_webview = 2131689789;
        public static final int ivynews_webview_close = 2131689788;
        public static final int ivynews_webview_header = 2131689787;
        public static final int ivynews_wifi_off = 2131689784;
        public static final int ivynews_wifi_off_text = 2131689785;
        public static final int low = 2131689557;
        public static final int medium = 2131689558;
        /**
         * The load-more footer ids have no ivynews_ prefix but belong to the footer layout used by the
         * news list.
         */
        public static final int progress_loadMoreFooter = 2131689772;
        public static final int text_loadMoreFooter_content = 2131689773;
    }

    /**
     * Generated layout resource ids; each names a layout file inflated by the news screens.
     */
    public static final class layout {
        public static final int ivynews_item_actionbar = 2130968656;
        public static final int ivynews_item_nativead = 2130968657;
        public static final int ivynews_item_text = 2130968658;
        public static final int ivynews_item_title_image = 2130968659;
        public static final int ivynews_layout_footer_content = 2130968660;
        public static final int ivynews_layout_list = 2130968661;
        public static final int ivynews_layout_loading = 2130968662;
        public static final int ivynews_layout_main = 2130968663;
        public static final int ivynews_layout_refresh_header = 2130968664;
        public static final int ivynews_layout_retry_connect = 2130968665;
        public static final int ivynews_layout_webview = 2130968666;
        public static final int ivynews_native_ad_view = 2130968667;
    }

    /**
     * Generated string resource ids; app_name has the same value as the app_name in com.norvomex.news2, so
     * both point to the same string.
     */
    public static final class string {
        public static final int app_name = 2131230767;
        public static final int hot_words_text = 2131231059;
        public static final int ivynews_check_wifi_off = 2131231060;
        public static final int ivynews_load_more = 2131231061;
        public static final int ivynews_pull_to_refresh = 2131231062;
        public static final int ivynews_refreshing = 2131231063;
        public static final int ivynews_release_to_refresh = 2131231064;
        public static final int ivynews_retry = 2131231065;
        public static final int ivynews_title = 2131231066;
        public static final int loading = 2131231067;
        public static final int market_net_data_ok = 2131231068;
    }

    /**
     * Generated style ids; the "ivynew_" spelling is the real resource name and must match it exactly.
     */
    public static final class style {
        public static final int ivynew_webview_dialog_anim = 2131427671;
        public static final int ivynews_webview = 2131427672;
    }
}
