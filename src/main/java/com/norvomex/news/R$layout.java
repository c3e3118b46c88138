package com.norvomex.news;

/**
 * Generated layout resource ids; each names a layout file inflated by the news screens.
 */
public final class R$layout {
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
