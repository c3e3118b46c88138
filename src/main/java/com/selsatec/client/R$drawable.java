package com.selsatec.client;

/**
 * Generated drawable ids for native ad views. They must match the resources packaged with the app.
 */
public final class R$drawable {

	public static final int native_ad_common = 0x7f0201c4;
	public static final int native_ad_common_large = 0x7f0201c5;
	public static final int native_ad_go = 0x7f020129;
	public static final int native_ad_green_bg = 0x7f0201c6;
	public static final int native_ad_green_dark = 0x7f0201c7;
	public static final int native_ad_green_light = 0x7f0201c8;
}
