package com.norvomex.news;

/**
 * Generated style ids; the "ivynew_" spelling is the real resource name and must match it exactly.
 */
public final class R$style {
    public static final int ivynew_webview_dialog_anim = 2131427671;
    public static final int ivynews_webview = 2131427672;
}
