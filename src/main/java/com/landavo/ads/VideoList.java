package com.landavo.ads;

import java.util.ArrayList;

/** The video providers that initialized. */
public final class VideoList {

    /**
     * Public and mutable; callers add and iterate the list directly.
     */
    public final ArrayList<VideoAd> ads = new ArrayList<VideoAd>();
}
