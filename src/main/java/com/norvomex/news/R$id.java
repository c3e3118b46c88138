package com.norvomex.news;

/**
 * Generated view ids. Ids outside the ivynews_ prefix, such as BallGridPulse or battle_city, share
 * this table because all ids in the app come from one numbering.
 */
public final class R$id {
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
