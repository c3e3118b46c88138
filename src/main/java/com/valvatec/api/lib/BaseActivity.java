package com.valvatec.api.lib;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: hands the starting or a new intent to handleIntent, and each
 * activity result to handleResult.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, including recreation, with the intent that started the activity.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that getIntent inside handleIntent returns the new intent, not
        // the starting one.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleResult(requestCode, resultCode, data);
    }

    protected abstract void handleIntent(Intent intent);

    /** Screens that start others for a result override this; the default ignores results. */
    protected void handleResult(int requestCode, int resultCode, Intent data) {
    }
}
