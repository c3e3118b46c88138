package com.norvomex.news2;

/**
 * Generated dimension id for the news2 module widget margin.
 */
public final class R$dimen {
    public static final int ivy_module_widget_margin = 2131361834;
}
