package com.selsatec.client;

/**
 * Generated layout ids for the native ad and scroller views.
 */
public final class R$layout {

	public static final int native_ad_common = 0x7f0400b5;
	public static final int native_ad_common_large = 0x7f0400b6;
	public static final int native_ad_scroller_view = 0x7f0400b7;
}
