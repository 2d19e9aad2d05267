/*
 * Ad callback for ObjectPhoto that shows the activity's interstitial the moment loading finishes,
 * with no separate trigger.
 */
package dordador.couplephoto.newkeypadlockscreen;

import com.google.android.gms.ads.AdListener;

class PhotoAdListener extends AdListener {
    final ObjectPhoto activity;

    PhotoAdListener(ObjectPhoto activity) {
        this.activity = activity;
    }

    /**
     * Shows the interstitial once it has loaded.
     */
    @Override
    public void onAdLoaded() {
        this.activity.interstitialAd.show();
    }
}
