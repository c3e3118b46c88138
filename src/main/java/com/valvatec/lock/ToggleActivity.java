package com.valvatec.lock;

import android.app.Activity;
import android.os.Bundle;

import com.valvatec.lock.meta.Pref;

/** Shows nothing: started with action 3 it pauses protection, then closes. */
public class ToggleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any other action, or none (read as 0), only closes the activity and leaves the setting
        // as it is.
        if (getIntent().getIntExtra("action", 0) == 3) {
            Pref.setProtectPaused(true);
        }
        finish();
    }
}
