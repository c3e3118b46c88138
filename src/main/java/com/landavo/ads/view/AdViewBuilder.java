/*
 * Turns ad items into views. build either inflates one full-width ad view or builds a scroller row
 * of several views, each taking a fraction of the screen width. bind fills any such view with an
 * item's title and text and wires its clicks. AdGroup.bindView and FullAdActivity call bind
 * directly on views they already hold.
 */
package com.landavo.ads.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landavo.ads.AdGroup;
import com.landavo.ads.AdItem;
import com.landavo.ads.AdListener;
import com.landavo.common.SdkLog;
import com.selsatec.client.R;

import java.util.ArrayList;

/** Builds the view of a placement's ads: one ad alone, several side by side in a scroller. */
public final class AdViewBuilder {

    /**
     * Each ad view is height tall; in the scroller count of them fill the screen's width.
     */
    public static View build(Context context, AdGroup group, String placementId, int count, int height,
                             ArrayList<AdItem> ads, AdListener listener, AdViewFactory factory) {
        SdkLog.log("AdView#build " + placementId + ": " + ads.size());
        // A single ad skips the scroller and takes the full width at the given height.
        if (ads.size() == 1) {
            View view = factory.create(context, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            bind(view, ads.get(0), listener);
            return view;
        }
        View scroller = LayoutInflater.from(context).inflate(R.layout.native_ad_scroller_view, null);
        ViewGroup row = (ViewGroup) scroller.findViewById(android.R.id.list);
        // Example: a 1080-pixel screen with count 3 gives each view 360 pixels. Math.max keeps a
        // count of zero or below from dividing by zero.
        int width = context.getResources().getDisplayMetrics().widthPixels / Math.max(count, 1);
        for (AdItem item : ads) {
            // Passing row as the parent lets the layout's own parameters resolve, while
            // attachToRoot false leaves the adding to the line below.
            View view = factory.create(context, row);
            bind(view, item, listener);
            row.addView(view, new LinearLayout.LayoutParams(width, height));
        }
        return scroller;
    }

    /** A click on the view or its button opens the ad's address, then tells the listener. */
    public static void bind(final View view, final AdItem item, final AdListener listener) {
        ((TextView) view.findViewById(android.R.id.title)).setText(item.title);
        ((TextView) view.findViewById(android.R.id.summary)).setText(item.text);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SdkLog.log("AdView#click " + item.source + ": " + item.url);
                // NEW_TASK lets the view's context start the viewer even when that context is not
                // an activity.
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.url))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                // The address opens before the listener runs, so a listener that finishes its
                // screen here still leaves the viewer launched.
                if (listener != null) {
                    listener.onAdClicked(item);
                }
            }
        };
        view.setOnClickListener(click);
        // One listener serves both the whole view and its button, so both taps behave the same.
        view.findViewById(android.R.id.button1).setOnClickListener(click);
    }
}
