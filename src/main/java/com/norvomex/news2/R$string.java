package com.norvomex.news2;

/**
 * Same id as com.norvomex.news app_name, so both resolve to one string.
 */
public final class R$string {
    public static final int app_name = 2131230767;
}
