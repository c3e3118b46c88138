package com.valvatec.lock.view;

import com.valvatec.lock.App;

/** The cover shown over the lock: 0 none, 1 to 3 the covers of Fake1Activity to Fake3Activity. */
public class FakePresenter {

    /** The stored cover type. */
    public static int getFakeType() {
        // 0 when never set, so no cover is shown.
        return App.getPrefs().getInt("fake_type", 0);
    }
}
