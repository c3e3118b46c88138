package com.valvatec.lock.view;

/** One switch of the widget panel: its title, icon, state and whether it moves with an animation. */
public class WidgetSwitch$Data {
    public String title;
    public int iconRes;
    public boolean checked;
    /**
     * Whether a change of this switch's state is drawn with its animation rather than shown at
     * once.
     */
    public boolean animate;

    public WidgetSwitch$Data(String title, int iconRes, boolean checked, boolean animate) {
        this.title = title;
        this.iconRes = iconRes;
        this.checked = checked;
        this.animate = animate;
    }
}
