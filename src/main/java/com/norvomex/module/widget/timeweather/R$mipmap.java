package com.norvomex.module.widget.timeweather;

public final class R$mipmap {

    /**
     * These ids run consecutively from x000 up. x046 and x047 come directly after x044, with no
     * x045.
     */
    public static final int x046 = 2130903085;
    public static final int x047 = 2130903086;

    /**
     * x000 is the first id in this type's range.
     */
    public static final int x000 = 2130903040;
    public static final int x001 = 2130903041;
    public static final int x002 = 2130903042;
    public static final int x003 = 2130903043;
    public static final int x004 = 2130903044;
    public static final int x005 = 2130903045;
    public static final int x006 = 2130903046;
    public static final int x007 = 2130903047;
    public static final int x008 = 2130903048;
    public static final int x009 = 2130903049;

    public static final int x010 = 2130903050;
    public static final int x011 = 2130903051;
    public static final int x012 = 2130903052;
    public static final int x013 = 2130903053;
    public static final int x014 = 2130903054;
    public static final int x015 = 2130903055;
    public static final int x016 = 2130903056;
    public static final int x017 = 2130903057;
    public static final int x018 = 2130903058;
    public static final int x019 = 2130903059;

    public static final int x020 = 2130903060;
    public static final int x021 = 2130903061;
    public static final int x022 = 2130903062;
    public static final int x023 = 2130903063;
    public static final int x024 = 2130903064;
    public static final int x025 = 2130903065;
    public static final int x026 = 2130903066;
    public static final int x027 = 2130903067;
    public static final int x028 = 2130903068;
    public static final int x029 = 2130903069;

    public static final int x030 = 2130903070;
    public static final int x031 = 2130903071;
    public static final int x032 = 2130903072;
    public static final int x033 = 2130903073;
    public static final int x034 = 2130903074;
    public static final int x035 = 2130903075;
    public static final int x036 = 2130903076;
    public static final int x037 = 2130903077;
    public static final int x038 = 2130903078;
    public static final int x039 = 2130903079;

    public static final int x040 = 2130903080;
    public static final int x041 = 2130903081;
    public static final int x042 = 2130903082;
    public static final int x043 = 2130903083;
    public static final int x044 = 2130903084;
}
