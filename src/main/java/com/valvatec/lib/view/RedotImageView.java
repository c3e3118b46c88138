package com.valvatec.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An icon of the lock page's header.
 */
public class RedotImageView extends ImageView {

    /**
     * Only the XML-inflation constructor exists, so the view can't be built from a Context alone.
     */
    public RedotImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
