package com.norvomex.news;

/**
 * Generated resource ids for animations; the values are compile-time constants, so they are
 * inlined into the code that uses them.
 */
public final class R$anim {
    public static final int ivynews_slide_in = 2131034132;
    public static final int ivynews_slide_out = 2131034133;
}
