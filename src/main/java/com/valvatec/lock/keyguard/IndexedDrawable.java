package com.valvatec.lock.keyguard;

import android.graphics.drawable.Drawable;

/**
 * A digit key's digit and background, shuffled together.
 */
class IndexedDrawable {
    int index;
    Drawable drawable;

    IndexedDrawable(int index, Drawable drawable) {
        this.index = index;
        this.drawable = drawable;
    }

    /**
     * Drops only the drawable reference; index stays.
     */
    void clear() {
        drawable = null;
    }
}
