package com.valvatec.lock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root of the lock pages (passwd, graph_view); the forbidden overlay is stacked on it.
 */
public class MyFrameLayout extends FrameLayout {

    /**
     * The layout inflater calls this two-argument constructor for the XML tag.
     */
    public MyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
