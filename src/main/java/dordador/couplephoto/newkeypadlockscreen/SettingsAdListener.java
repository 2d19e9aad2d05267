/*
 * Ad callback for OptionsSettingsActivity that shows the activity's interstitial as soon as it
 * finishes loading, with no user action needed.
 */
package dordador.couplephoto.newkeypadlockscreen;

import com.google.android.gms.ads.AdListener;

class SettingsAdListener extends AdListener {
    final OptionsSettingsActivity activity;

    SettingsAdListener(OptionsSettingsActivity activity) {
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
