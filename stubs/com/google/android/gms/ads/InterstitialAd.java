/*
 * Stand-in for the Google Mobile Ads interstitial. There is no ad service here: nothing loads,
 * so its listener is never told of a loaded ad and show() has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /**
     * Id discarded; real class keeps it.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /** No ad is served. */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void show() {
    }
}
