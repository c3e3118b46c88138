package com.norvomex.news;

/**
 * Generated dimension resource ids; the abc_ entries sit next to the ivynews_ ones in the same
 * table.
 */
public final class R$dimen {
    public static final int abc_button_inset_horizontal_material = 2131361849;
    public static final int abc_button_padding_vertical_material = 2131361852;
    public static final int ivynews_button_inset_vertical_material = 2131361929;
    public static final int ivynews_button_padding_horizontal_material = 2131361930;
    public static final int ivynews_control_corner_material = 2131361931;
    public static final int ivynews_control_inset_material = 2131361932;
    public static final int ivynews_control_padding_material = 2131361933;
    public static final int ivynews_desc_size = 2131361934;
    public static final int ivynews_item_margin = 2131361935;
    public static final int ivynews_logo_size = 2131361936;
    public static final int ivynews_title_size = 2131361937;
}
