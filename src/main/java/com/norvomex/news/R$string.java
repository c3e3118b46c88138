package com.norvomex.news;

/**
 * Generated string resource ids; app_name has the same value as the app_name in com.norvomex.news2, so
 * both point to the same string.
 */
public final class R$string {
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
