package com.selsatec.client;

/**
 * Generated string id. It has the same value as the other app_name entries.
 */
public final class R$string {
	public static final int app_name=0x7f08002f;
}
