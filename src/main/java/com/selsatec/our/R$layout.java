package com.selsatec.our;

/**
 * Generated layout ids for the in-house dialogs and list screens.
 */
public final class R$layout {

	public static final int selsatec_ad_quit = 0x7f0400b8;
	public static final int selsatec_ad_sales = 0x7f0400b9;
	public static final int selsatec_ad_start = 0x7f0400ba;
	public static final int selsatec_list = 0x7f0400bb;
	public static final int selsatec_list_item = 0x7f0400bc;
	public static final int selsatec_list_view_pager = 0x7f0400bd;
}
