package com.landavo.ads.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates the layout of one ad view. The layout holds a TextView @android:id/title, a TextView
 * @android:id/summary and a button @android:id/button1.
 */
public class AdViewFactory {

    final int layoutRes;

    public AdViewFactory(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public View create(Context context, ViewGroup parent) {
        // attachToRoot false: the parent only shapes the layout params, and the caller adds the
        // view.
        return LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }
}
