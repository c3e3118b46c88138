package com.valvatec.lock;

import com.applock.security.password.master.R;

/** The pattern lock behind a cover, a fingerprint prompt; it works as Fake1Activity's. */
public class Fake2Activity extends Fake1Activity {

    @Override
    protected int coverText() {
        // Only the cover's text and button label differ from Fake1Activity.
        return R.string.fake2_text;
    }

    @Override
    protected int coverKey() {
        return R.string.fake2_key;
    }
}
