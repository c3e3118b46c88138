package com.valvatec.lock.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Fills a screen's help panel: each help row is given as three values, its icon, its kind (1: an
 * icon row) and its text.
 */
public class Help {

    public static void show(View shareBar, ScrollView helpScrollView, int... rows) {
        LinearLayout panel = new LinearLayout(helpScrollView.getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        // 8 dp in pixels, e.g. 16 at density 2.0.
        int padding = (int) (8 * helpScrollView.getResources().getDisplayMetrics().density);
        // A trailing group of fewer than three values is left out; e.g. 7 values give two rows.
        for (int i = 0; i + 2 < rows.length; i += 3) {
            TextView row = new TextView(helpScrollView.getContext());
            // rows[i] is a drawable resource id, shown before the text.
            row.setCompoundDrawablesWithIntrinsicBounds(rows[i], 0, 0, 0);
            row.setCompoundDrawablePadding(padding);
            row.setPadding(padding, padding, padding, padding);
            // rows[i + 2] is a string resource id.
            row.setText(rows[i + 2]);
            panel.addView(row);
        }
        // Earlier content is removed, since a ScrollView holds one child only.
        helpScrollView.removeAllViews();
        helpScrollView.addView(panel);
    }
}
