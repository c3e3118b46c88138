package com.selsatec.our;

public final class R {

    /**
     * Generated drawable ids used by the in-house "our" ad screens.
     */
    public static final class drawable {

    	public static final int selsatec_btn_close = 0x7f0201c9;
    	public static final int selsatec_dialog_frame = 0x7f0201ca;
    	public static final int selsatec_download_bg = 0x7f0201cb;
    	public static final int selsatec_list_banner1 = 0x7f0201cc;
    	public static final int selsatec_list_banner2 = 0x7f0201cd;
    	public static final int selsatec_list_download = 0x7f0201ce;
    	public static final int selsatec_return_bg = 0x7f0201cf;
    }

    /**
     * Generated layout ids for the in-house dialogs and list screens.
     */
    public static final class layout {

    	public static final int selsatec_ad_quit = 0x7f0400b8;
    	public static final int selsatec_ad_sales = 0x7f0400b9;
    	public static final int selsatec_ad_start = 0x7f0400ba;
    	public static final int selsatec_list = 0x7f0400bb;
    	public static final int selsatec_list_item = 0x7f0400bc;
    	public static final int selsatec_list_view_pager = 0x7f0400bd;
    }

    /**
     * Generated string ids for in-house ad text. The values must stay the same as in the app's
     * resource table.
     */
    public static final class string {
        public static final int app_name=0x7f08002f;
        public static final int selsatec_download=0x7f08018c;
        public static final int selsatec_exit=0x7f08018d;
        public static final int selsatec_exit_confirm=0x7f08018e;
        public static final int selsatec_expired=0x7f08018f;
        public static final int selsatec_guess_you_like=0x7f080190;
        public static final int selsatec_more=0x7f080191;
        public static final int selsatec_return=0x7f080192;
        public static final int selsatec_sale_left_time=0x7f080193;
    }
}
