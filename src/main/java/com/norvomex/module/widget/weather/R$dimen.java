package com.norvomex.module.widget.weather;

/**
 * Dimension resource IDs; a changed value no longer points at the same resource.
 */
public final class R$dimen {
    public static final int ivy_module_widget_margin = 2131361834;
}
