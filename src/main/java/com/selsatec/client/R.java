package com.selsatec.client;

public final class R {

    /**
     * Generated drawable ids for native ad views. They must match the resources packaged with the app.
     */
    public static final class drawable {

    	public static final int native_ad_common = 0x7f0201c4;
    	public static final int native_ad_common_large = 0x7f0201c5;
    	public static final int native_ad_go = 0x7f020129;
    	public static final int native_ad_green_bg = 0x7f0201c6;
    	public static final int native_ad_green_dark = 0x7f0201c7;
    	public static final int native_ad_green_light = 0x7f0201c8;
    }

    /**
     * Generated layout ids for the native ad and scroller views.
     */
    public static final class layout {

    	public static final int native_ad_common = 0x7f0400b5;
    	public static final int native_ad_common_large = 0x7f0400b6;
    	public static final int native_ad_scroller_view = 0x7f0400b7;
    }

    /**
     * Generated string id. It has the same value as the other app_name entries.
     */
    public static final class string {
    	public static final int app_name=0x7f08002f;
    }
}
