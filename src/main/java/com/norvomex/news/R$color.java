package com.norvomex.news;

/**
 * Generated color resource ids for the news screens.
 */
public final class R$color {
    public static final int ivynews_background_card = 2131558495;
    public static final int ivynews_background_tab_pressed = 2131558496;
    public static final int ivynews_background_window = 2131558497;
    public static final int ivynews_fab_green_light = 2131558498;
    public static final int ivynews_fab_green_normal = 2131558499;
    public static final int ivynews_item_title = 2131558500;
    public static final int ivynews_loading = 2131558501;
    public static final int ivynews_title_color = 2131558502;
}
