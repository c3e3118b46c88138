package com.landavo.common;

public final class R {

    /**
     * Generated resource id. It must match the app's own resource table.
     */
    public static final class string {
    	public static final int app_name=0x7f08002f;
    }
}
