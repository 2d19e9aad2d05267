/*
 * Stand-in for the Google Mobile Ads listener type. The ad stand-ins never call it, as no ad
 * ever loads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
