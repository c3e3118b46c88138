package com.selsatec.our;

/**
 * Generated string ids for in-house ad text. The values must stay the same as in the app's
 * resource table.
 */
public final class R$string {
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
