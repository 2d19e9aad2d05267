/*
 * Stand-in for the Google Mobile Ads interstitial. There is no ad service here: nothing loads,
 * so its listener is never told of a loaded ad and show() has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class j {

    public j(Context context) {
    }

    /** Ad unit id. */
    public void a(String adUnitId) {
    }

    /** Load request: no ad is served. */
    public void a(d_2 request) {
    }

    public void a(AdListener listener) {
    }

    public void show() {
    }
}
