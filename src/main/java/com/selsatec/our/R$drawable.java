package com.selsatec.our;

/**
 * Generated drawable ids used by the in-house "our" ad screens.
 */
public final class R$drawable {

	public static final int selsatec_btn_close = 0x7f0201c9;
	public static final int selsatec_dialog_frame = 0x7f0201ca;
	public static final int selsatec_download_bg = 0x7f0201cb;
	public static final int selsatec_list_banner1 = 0x7f0201cc;
	public static final int selsatec_list_banner2 = 0x7f0201cd;
	public static final int selsatec_list_download = 0x7f0201ce;
	public static final int selsatec_return_bg = 0x7f0201cf;
}
