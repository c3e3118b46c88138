/*
 * Displays one full-screen ad built from the title, text and url extras of its starting intent,
 * with the source fixed to "our". Tapping the ad view or the close button finishes the activity.
 * Tapping the ad first opens its address through AdViewBuilder.bind.
 */
package com.landavo.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.landavo.ads.view.AdViewBuilder;
import com.selsatec.client.R;

/** Shows a full-screen ad; a click on it or on close finishes the screen. */
public class FullAdActivity extends Activity implements AdListener, View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.native_ad_common_large);
        AdItem item = new AdItem("our", getIntent().getStringExtra("title"),
                getIntent().getStringExtra("text"), getIntent().getStringExtra("url"));
        AdViewBuilder.bind(findViewById(android.R.id.content), item, this);
        // The layout must contain android.R.id.closeButton, or findViewById returns null here.
        findViewById(android.R.id.closeButton).setOnClickListener(this);
    }

    @Override
    public void onAdClicked(AdItem item) {
        finish();
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
