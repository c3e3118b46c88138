package com.valvatec.lock;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.applock.security.password.master.R;

/**
 * The pattern lock behind a cover, a made-up "has stopped" message: tapping its button leaves,
 * a long press on it takes the cover away and shows the lock.
 */
public class Fake1Activity extends PatternActivity {
    View cover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the full-size layout params are given when it is added.
        cover = getLayoutInflater().inflate(R.layout.fake_cover, null);
        ((TextView) cover.findViewById(R.id.fake_text)).setText(coverText());
        Button key = cover.findViewById(R.id.fake_key);
        key.setText(coverKey());
        key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without the pattern being entered.
                finish();
            }
        });
        key.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only a long press uncovers the pattern lock underneath.
                cover.setVisibility(View.GONE);
                return true;
            }
        });
        // Added after super.onCreate has set the pattern page, so the cover lies over the whole
        // window.
        addContentView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Subclasses change only these two strings; the cover's behaviour stays the same.
     */
    protected int coverText() {
        return R.string.fake1_text;
    }

    protected int coverKey() {
        return R.string.fake1_key;
    }
}
