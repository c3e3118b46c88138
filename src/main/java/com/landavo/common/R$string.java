package com.landavo.common;

/**
 * Generated resource id. It must match the app's own resource table.
 */
public final class R$string {
	public static final int app_name=0x7f08002f;
}
