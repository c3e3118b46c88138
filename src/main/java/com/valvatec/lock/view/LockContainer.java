package com.valvatec.lock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The bar that holds a screen's lock control; setLock tells whether it locks (true) or unlocks. */
public class LockContainer extends LinearLayout {
    /**
     * Only stored; false until setLock, and the layout does not change with it.
     */
    private boolean lock;

    public LockContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean isLock() {
        return lock;
    }
}
